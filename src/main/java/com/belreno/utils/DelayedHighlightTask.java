/*
 * Clears a span's pressed highlight after a delay: run() sleeps on the background thread
 * TouchableSpan starts, then posts HighlightResetTask to the UI thread. The span's context must be
 * an Activity for that cast to succeed, and an interrupted sleep still goes on to the reset.
 */
package com.belreno.utils;

import android.app.Activity;
import android.view.View;

class DelayedHighlightTask implements Runnable {
	final TouchableSpan span;
	final long delay;
	final View view;

	DelayedHighlightTask(TouchableSpan span, long delay, View view) {
		this.span = span;
		this.delay = delay;
		this.view = view;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(delay);
		} catch (Exception e) {
		}
		((Activity) span.context).runOnUiThread(new HighlightResetTask(this));
	}
}
