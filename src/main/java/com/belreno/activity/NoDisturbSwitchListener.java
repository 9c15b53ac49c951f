/*
 * Starts a new NoDisturbSaveTask with the checked state on each toggle of a GeneralSetting2
 * switch, leaving all saving to that task.
 */
package com.belreno.activity;

import android.widget.CompoundButton;

class NoDisturbSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final GeneralSetting2 activity;

	NoDisturbSwitchListener(GeneralSetting2 activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		NoDisturbSaveTask saveTask = new NoDisturbSaveTask(this, isChecked);
		saveTask.start();
	}
}
