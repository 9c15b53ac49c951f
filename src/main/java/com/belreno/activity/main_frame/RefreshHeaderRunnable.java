/*
 * Runnable form of SettingFragment.refreshHeader, posted to the main looper by UserChangeListener.
 */
package com.belreno.activity.main_frame;

class RefreshHeaderRunnable implements Runnable {
	final SettingFragment fragment;
	RefreshHeaderRunnable(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshHeader();
	}
}
