/*
 * Job that logs the change and reposts itself to the UI thread to refresh the apps grid.
 */
package com.belreno.activity;

import com.belreno.service.Job;

/**
 * Runs when the robot list has been fetched again; the apps grid is redrawn on the UI thread.
 */
class RobotsRequestListener implements Job, Runnable {
	final AppActivity activity;

	RobotsRequestListener(AppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.logger.debug("robot list changed");
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		// The adapter may not exist yet when the job runs early; then nothing is redrawn.
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
