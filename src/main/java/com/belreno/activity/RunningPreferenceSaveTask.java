/*
 * Saves the running preference, then shows or cancels the running notification to match the stored
 * setting.
 */
package com.belreno.activity;

import android.preference.Preference;

import com.belreno.model.GeneralSettings;
import com.belreno.service.AlertNotifier;

class RunningPreferenceSaveTask extends BackgroundTask {
	final RunningPreferenceListener listener;
	final Preference preference;
	final Object newValue;
	
	RunningPreferenceSaveTask(RunningPreferenceListener listener, Preference preference, Object newValue) {
		super();
		this.listener = listener;
		this.preference = preference;
		this.newValue = newValue;
	}

	@Override
	protected void doWork() {
		GeneralSettings model = GeneralSettings.getInstance();
		// newValue is applied only when the key matches running_preferred (ignoring case); the
		// save and the notification step run regardless.
		if (preference.getKey().compareToIgnoreCase("running_preferred") == 0) {
			model.setRunningPreferred((Boolean) newValue);
		}
		model.saveRunningPreferred();

		// 运行图标消息
		if (!model.isRunningPreferred()) {
			AlertNotifier.getInstance().cancelRunningNotification();
		} else {
			AlertNotifier.getInstance().showRunningNotification();
		}
	}

	@Override
	protected void onDone() {
		
	}
}
