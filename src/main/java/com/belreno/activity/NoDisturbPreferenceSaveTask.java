/*
 * Stores a no-disturb preference change in GeneralSettings, then sends the new value through
 * ServiceManager.
 */
package com.belreno.activity;

import android.preference.Preference;

import com.belreno.model.GeneralSettings;
import com.belreno.service.ServiceManager;

class NoDisturbPreferenceSaveTask extends BackgroundTask {
	final NoDisturbPreferenceListener listener;
	final Preference preference;
	final Object newValue;

	NoDisturbPreferenceSaveTask(NoDisturbPreferenceListener listener, Preference preference, Object newValue) {
		super();
		this.listener = listener;
		this.preference = preference;
		this.newValue = newValue;
	}

	@Override
	protected void doWork() {
		GeneralSettings model = GeneralSettings.getInstance();
		// The key check (ignoring case) gates only the update on the model; the save and the
		// sendNoDisturb call run for any key, and sendNoDisturb also casts newValue to Boolean.
		if (preference.getKey().compareToIgnoreCase("nodisturb_preferred") == 0) {
			model.setNoDisturbPreferred((Boolean) newValue);
		}
		model.saveNoDisturbPreferred();

		// 免打扰消息
		ServiceManager.getInstance().sendNoDisturb((Boolean) newValue);
	}

	@Override
	protected void onDone() {
		
	}
}
