/*
 * Reacts to each toggle of a GeneralSetting2 switch by starting a new BoolSettingSaveTask with the
 * checked state, leaving all saving to that task.
 */
package com.belreno.activity;

import android.widget.CompoundButton;

class BoolSettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final GeneralSetting2 activity;

    BoolSettingSwitchListener(GeneralSetting2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        BoolSettingSaveTask saveTask = new BoolSettingSaveTask(this, isChecked);
        saveTask.start();
    }
}
