/*
 * Receives the version check result and moves its handling to the UI thread, since the
 * VersionUpdateRunnable it posts changes views.
 */
package com.belreno.activity;

import com.belreno.service.ResultListener;
import com.belreno.service.VersionCheckResult;

class UpdateCheckCallback implements ResultListener {
	final AboutActivity activity;

	UpdateCheckCallback(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(final VersionCheckResult result) {
		activity.runOnUiThread(new VersionUpdateRunnable(this, result));
	}
}
