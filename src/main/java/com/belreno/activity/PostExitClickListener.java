/*
 * Click handler that posts a LaunchMainRunnable to a new Handler, so the login activity finishes
 * and LaunchConfig's target starts after this click returns.
 */
package com.belreno.activity;

import android.os.Handler;
import android.view.View;

class PostExitClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	PostExitClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new Handler().post(new LaunchMainRunnable(activity));
	}
}
