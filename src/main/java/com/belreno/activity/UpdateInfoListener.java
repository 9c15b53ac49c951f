/*
 * Receives a version check result for the login screen. Only when it reports a new version does it
 * open UpdateActivity, passing the message, APK name and download URL as extras; otherwise nothing
 * happens.
 */
package com.belreno.activity;

import android.content.Intent;

import com.belreno.service.ResultListener;
import com.belreno.service.VersionCheckResult;

class UpdateInfoListener implements ResultListener {
	final LoginActivity activity;
	
	UpdateInfoListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(VersionCheckResult result) {
		if( result.isNewVersion() ) {
			Intent intent = new Intent(activity, UpdateActivity.class);
			intent.putExtra("UPDATE_CONTENT", result.getMessage());
			intent.putExtra("APK_NAME", result.getApkName());
			intent.putExtra("DOWN_URL", result.getDownloadUrl());
			activity.startActivity(intent);
		}
	}
}
