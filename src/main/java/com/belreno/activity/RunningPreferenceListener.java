/*
 * Preference-change handler that starts a RunningPreferenceSaveTask for each change and returns
 * true, so the new value is kept at once.
 */
package com.belreno.activity;

import android.preference.Preference;

class RunningPreferenceListener implements Preference.OnPreferenceChangeListener {
	final GeneralSettingActivity activity;

	RunningPreferenceListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		RunningPreferenceSaveTask saveTask = new RunningPreferenceSaveTask(this, preference, newValue);
		saveTask.start();
		return true;
	}
}
