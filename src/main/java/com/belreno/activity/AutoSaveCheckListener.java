/*
 * Reacts to a checkbox toggle by starting a ToggleSettingTask with the new checked state, which
 * saves the setting and starts or stops the service.
 */
package com.belreno.activity;

import android.widget.CompoundButton;

class AutoSaveCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ClearMsgActivity activity;

	AutoSaveCheckListener(ClearMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		new ToggleSettingTask(this,isChecked).start();
	}
}
