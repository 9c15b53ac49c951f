/*
 * Forwards every broadcast it receives to its owner's initLogging, so each media state change
 * rebuilds the logging configuration.
 */
package com.belreno.logback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MediaMountReceiver extends BroadcastReceiver {

    final LogInitializer owner;

    public MediaMountReceiver(LogInitializer owner) {

        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        owner.initLogging();
    }
}
