/*
 * Background save for a preference change. The value is applied only when the key matches
 * name_preferred (ignoring case), but the name setting is persisted either way.
 */
package com.belreno.activity;

import android.preference.Preference;

import com.belreno.model.GeneralSettings;

class NamePreferenceSaveTask extends BackgroundTask {
	final NamePreferenceListener listener;
	final Preference preference;
	final Object newValue;
	
	NamePreferenceSaveTask(NamePreferenceListener listener, Preference preference, Object newValue) {
		super();
		this.listener = listener;
		this.preference = preference;
		this.newValue = newValue;
	}

	@Override
	protected void doWork() {
		GeneralSettings model = GeneralSettings.getInstance();
		if (preference.getKey().compareToIgnoreCase("name_preferred") == 0) {
			// newValue must be a Boolean here; any other type throws ClassCastException.
			model.setNamePreferred((Boolean) newValue);
		}
		model.saveNamePreferred();
	}

	@Override
	protected void onDone() {
		
	}
}
