/*
 * Starts a new RunningSaveTask with the checked state on each toggle of a GeneralSetting2 switch.
 */
package com.belreno.activity;

import android.widget.CompoundButton;

class RunningSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final GeneralSetting2 activity;

	RunningSwitchListener(GeneralSetting2 activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		RunningSaveTask saveTask = new RunningSaveTask(this, isChecked);
		saveTask.start();
	}
}
