/*
 * Runs when the login wait expires. If it is still enabled, it sends a logout, dismisses the
 * progress dialog and shows a five-second timeout toast.
 */
package com.belreno.activity;

import android.util.Log;

import com.belreno.mobile.R;
import com.belreno.service.ServiceManager;

class LoginTimeoutTask implements Runnable {
	final LoginActivity activity;
    private boolean enabled;

    LoginTimeoutTask(LoginActivity activity) {
		this.activity = activity;
    	enabled = true;
    }

    /**
     * setEnabled and run share the object lock, so disabling the task from the result callback
     * cannot interleave with a run already in progress.
     */
    public synchronized void setEnabled(boolean newValue) {
        enabled = newValue;
    }

	@Override
	public synchronized void run() {
        if (enabled) {
            Log.e("LoginTimeoutTask", "client_login_timeout");

            ServiceManager.getInstance().sendLogout();

            // 登录响应超时
            activity.dismissProgress();
            activity.showToast(activity.getString(R.string.str_login_timeout), 5 * 1000);
        }
	}
}
