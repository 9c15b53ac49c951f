/*
 * Preference-change handler that starts a NoDisturbPreferenceSaveTask for each change and returns
 * true, so the new value is accepted immediately.
 */
package com.belreno.activity;

import android.preference.Preference;

class NoDisturbPreferenceListener implements Preference.OnPreferenceChangeListener {
	final GeneralSettingActivity activity;

	NoDisturbPreferenceListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		NoDisturbPreferenceSaveTask saveTask = new NoDisturbPreferenceSaveTask(this, preference, newValue);
		saveTask.start();
		return true;
	}
}
