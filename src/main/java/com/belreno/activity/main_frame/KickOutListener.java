/*
 * MessageListener held by the ServiceManager while MainActivity2 lives. Both callbacks move to the
 * UI thread before showing toasts or starting activities.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.widget.Toast;

import com.belreno.activity.LoginActivity;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.ErrorMessage;
import com.belreno.mobile.protocol.KickOutNotice;
import com.belreno.service.MessageListener;
import com.belreno.service.ServiceManager;

/**
 * Registered while the main screen is up. A kick-out (the account signed in elsewhere) is told to the user and
 * returns to the login screen as the settings tab's logout does; an error message is shown as a toast.
 */
class KickOutListener implements MessageListener {
	final MainActivity2 activity;

	KickOutListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorMessage(ErrorMessage message) {
		// String.valueOf accepts any error type and prints "null" for a null error.
		activity.runOnUiThread(() -> Toast.makeText(activity, String.valueOf(message.getError()), Toast.LENGTH_LONG).show());
	}

	@Override
	public void onKickOutNotice(KickOutNotice message) {
		// Order matters: the logout is sent, then the login screen starts, and finish() drops the
		// main screen so Back cannot return to it.
		activity.runOnUiThread(() -> {
			Toast.makeText(activity, R.string.str_kicked_out, Toast.LENGTH_LONG).show();
			ServiceManager.getInstance().sendLogout();
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.finish();
		});
	}
}
