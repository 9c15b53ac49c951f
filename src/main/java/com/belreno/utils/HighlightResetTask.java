/*
 * Runs on the UI thread and clears the span's highlight on the view that was tapped.
 */
package com.belreno.utils;

class HighlightResetTask implements Runnable {
	final DelayedHighlightTask task;

	HighlightResetTask(DelayedHighlightTask task) {

		this.task = task;
	}

	@Override
	public void run() {
		task.span.clearHighlight(task.view);
	}
}
