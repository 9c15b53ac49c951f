/*
 * Updates the about screen from a version check result. With no new version it shows the
 * no-new-version text and hides the version info and download views; with a new version it shows
 * those views, hides the notice and wires the update button to an UpdateClickListener.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.mobile.R;
import com.belreno.service.VersionCheckResult;

class VersionUpdateRunnable implements Runnable {
	final UpdateCheckCallback parent;
	final VersionCheckResult result;

	VersionUpdateRunnable(UpdateCheckCallback parent,
			VersionCheckResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void run() {
		if (!result.isNewVersion()) {
			parent.activity.noVersionView
					.setText(R.string.str_no_new_version);
			parent.activity.noVersionView.setVisibility(View.VISIBLE);
			parent.activity.versionInfoView.setVisibility(View.GONE);
			parent.activity.downloadView.setVisibility(View.GONE);
			// Removing the listener stops any earlier UpdateClickListener from firing once the
			// check reports no new version.
			parent.activity.updateButton.setOnClickListener(null);
		} else {
			parent.activity.versionInfoView.setVisibility(View.VISIBLE);
			parent.activity.downloadView.setVisibility(View.VISIBLE);
			parent.activity.noVersionView.setVisibility(View.GONE);
			parent.activity.updateButton.setOnClickListener(new UpdateClickListener(this));
		}
	}
}
