/*
 * Preference-change handler that starts a NamePreferenceSaveTask for each change and returns true
 * at once, so the preference keeps the new value before the save completes.
 */
package com.belreno.activity;

import android.preference.Preference;

class NamePreferenceListener implements Preference.OnPreferenceChangeListener {
	final GeneralSettingActivity activity;

	NamePreferenceListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		NamePreferenceSaveTask saveTask = new NamePreferenceSaveTask(this, preference, newValue);
		saveTask.start();
		return true;
	}
}
