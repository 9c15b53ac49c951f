/*
 * Saves the clear-message preference from the checkbox state, then starts the IM service when it
 * is enabled or stops it when it is disabled; nothing runs on completion.
 */
package com.belreno.activity;

import com.belreno.model.GeneralSettings;
import com.belreno.service.ServiceManager;

class ToggleSettingTask extends BackgroundTask {
	final AutoSaveCheckListener parent;
	final boolean enabled;

	ToggleSettingTask(AutoSaveCheckListener parent, boolean enabled) {
		this.parent = parent;
		this.enabled = enabled;
	}

	@Override
	protected void doWork() {
		GeneralSettings settings = GeneralSettings.getInstance();
		settings.setClearMsgPreferred(enabled);
		settings.saveClearMsgPreferred();
		if (enabled)
			ServiceManager.getInstance().startImService();
		else 
			ServiceManager.getInstance().stopImService();

	}

	@Override
	protected void onDone() {

	}
}
