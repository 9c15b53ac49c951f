/*
 * Saves a switch state as the no-disturb setting and then sends the same value through
 * ServiceManager. The model is updated and saved first, and the outgoing message uses isChecked
 * directly rather than reading it back.
 */
package com.belreno.activity;

import com.belreno.model.GeneralSettings;
import com.belreno.service.ServiceManager;

class NoDisturbSaveTask extends BackgroundTask {
	final NoDisturbSwitchListener listener;
	final boolean isChecked;
	
	NoDisturbSaveTask(NoDisturbSwitchListener listener, boolean isChecked) {
		super();
		this.listener = listener;
		this.isChecked = isChecked;
	}

	@Override
	protected void doWork() {
		GeneralSettings model = GeneralSettings.getInstance();
		model.setNoDisturbPreferred(isChecked);
		model.saveNoDisturbPreferred();

		// 免打扰消息
		ServiceManager.getInstance().sendNoDisturb(isChecked);
	}

	@Override
	protected void onDone() {
		
	}
}
