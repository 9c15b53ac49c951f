/*
 * Background task that stores a switch state as the wifi-preferred setting in GeneralSettings and
 * persists it; nothing follows once it finishes.
 */
package com.belreno.activity;

import com.belreno.model.GeneralSettings;

class SettingSaveTask extends BackgroundTask {
	final SettingSwitchListener listener;
	final boolean isChecked;
	
	SettingSaveTask(SettingSwitchListener listener, boolean isChecked) {
		super();
		this.listener = listener;
		this.isChecked = isChecked;
	}

	@Override
	protected void doWork() {
		GeneralSettings model = GeneralSettings.getInstance();
		model.setWifiPreferred(isChecked);
		model.saveWifiPreferred();
	}

	@Override
	protected void onDone() {
		
	}
}
