/*
 * Receives the login outcome from the service and disarms and unschedules the timeout task so it
 * cannot also report a timeout. It then hands the result to the activity's status runnable on the
 * UI thread.
 */
package com.belreno.activity;

import com.belreno.mobile.protocol.LoginResult;

class LoginResultListener implements com.belreno.service.LoginResultListener {
	final LoginActivity activity;
	
	LoginResultListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEvent(LoginResult result) {
		activity.timeoutTask.setEnabled(false);
		activity.handler.removeCallbacks(activity.timeoutTask);
		
		activity.statusRunnable.setResult(result);
		activity.runOnUiThread(activity.statusRunnable);
	}
}
