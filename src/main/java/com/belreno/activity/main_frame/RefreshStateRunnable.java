/*
 * Runnable form of SettingFragment.refreshState, posted to the main looper by ContactListListener.
 */
package com.belreno.activity.main_frame;

class RefreshStateRunnable implements Runnable {
	final SettingFragment fragment;
	RefreshStateRunnable(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshState();
		
	}
}
