/*
 * Finishes the login activity and starts the activity named in LaunchConfig. The flags reuse an
 * existing instance that is already on top and clear any activities above the target.
 */
package com.belreno.activity;

import android.content.Intent;

import com.belreno.utils.LaunchConfig;

class LaunchMainRunnable implements Runnable {
	final LoginActivity activity;
	
	LaunchMainRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();

		Intent intent = new Intent();
        intent.setClassName(LaunchConfig.packageName, LaunchConfig.className);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(intent);
	}
}
