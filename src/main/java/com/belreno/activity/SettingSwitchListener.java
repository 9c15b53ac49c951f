/*
 * Starts a new SettingSaveTask, which saves the wifi preference, with the checked state on each
 * toggle of a GeneralSetting2 switch.
 */
package com.belreno.activity;

import android.widget.CompoundButton;

class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final GeneralSetting2 activity;

	SettingSwitchListener(GeneralSetting2 activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SettingSaveTask saveTask = new SettingSaveTask(this, isChecked);
		saveTask.start();
	}
}
