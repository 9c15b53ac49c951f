/*
 * Mirrors the server's no-disturb state into GeneralSettings and persists it only when the stored
 * preference actually changes.
 */
package com.belreno.mobile.client;

import com.belreno.model.GeneralSettings;
import com.belreno.mobile.protocol.FileSwitch;
import com.belreno.mobile.protocol.NoDisturbState;
import com.belreno.service.BackgroundTask;

class SetNoDisturbTask extends BackgroundTask {
    final SetNoDisturbHandler handler;
    final FileSwitch setting;

    SetNoDisturbTask(SetNoDisturbHandler setnodisturbhandler, String s, FileSwitch nodisturbsetting) {
        super(s);
        handler = setnodisturbhandler;
        setting = nodisturbsetting;
    }

    @Override
    public void performTask() {
        GeneralSettings generalsettings = GeneralSettings.getInstance();
        // ON turns the preference on; every other state turns it off. An unchanged value returns
        // early, so nothing is written.
        if (setting.getState() == NoDisturbState.ON) {
            if (generalsettings.isNoDisturbPreferred()) {
                return;
            }
            generalsettings.setNoDisturbPreferred(true);
        } else {
            if (!generalsettings.isNoDisturbPreferred()) {
                return;
            }
            generalsettings.setNoDisturbPreferred(false);
        }
        // Reached only after a real change.
        generalsettings.saveNoDisturbPreferred();
    }
}
