/*
 * Receives online and offline changes from the message manager. Each one is wrapped in an
 * OnlineStateUpdater posted to the main looper, because the update touches the fragment's views.
 */
package com.belreno.activity.main_frame;

import android.os.Handler;
import android.os.Looper;

import com.belreno.service.BooleanListener;

class OnlineStateListener implements BooleanListener {
	final SettingFragment fragment;
	OnlineStateListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onBoolean(boolean online) {
		OnlineStateUpdater updater = new OnlineStateUpdater(this, online);
		new Handler(Looper.getMainLooper()).post(updater);
	}
}
