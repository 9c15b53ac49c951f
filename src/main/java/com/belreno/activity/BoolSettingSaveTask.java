/*
 * Background task that stores a switch state as the name-preferred setting of the shared
 * GeneralSettings instance, setting the value on the model before persisting it.
 */
package com.belreno.activity;

import com.belreno.model.GeneralSettings;

class BoolSettingSaveTask extends BackgroundTask {
    final BoolSettingSwitchListener listener;
    final boolean isChecked;

    BoolSettingSaveTask(BoolSettingSwitchListener listener, boolean isChecked) {
        super();
        this.listener = listener;
        this.isChecked = isChecked;
    }

    @Override
    protected void doWork() {
        GeneralSettings model = GeneralSettings.getInstance();
        model.setNamePreferred(isChecked);
        model.saveNamePreferred();
    }

    /**
     * Nothing follows once the save finishes.
     */
    @Override
    protected void onDone() {

    }
}
