/*
 * Runs on the UI thread to show or hide the home screen's offline bar from the network flag.
 */
package com.belreno.activity.main_frame;

import android.view.View;

import com.belreno.service.OnlineStatusTask;
import com.belreno.utils.ServerConfig;

class SyncUiUpdater implements Runnable {
    final SyncListener listener;
    final boolean loaded;
    SyncUiUpdater(SyncListener listener, boolean loaded) {
        this.listener = listener;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        if (loaded) {
            listener.fragment.loginOutLayout.setVisibility(View.GONE);
            // While ServerConfig.initialized is set, the first connected update clears it, records
            // the time and broadcasts online status once.
            if (ServerConfig.initialized) {
                ServerConfig.initialized = false;
                OnlineStatusTask.lastStatusTime = System.currentTimeMillis();
                OnlineStatusTask.broadcastStatus(1);
            }
        } else {
            listener.fragment.loginOutLayout.setVisibility(View.VISIBLE);
        }

        // The list is redrawn and the activity is told its content changed, so the layout picks up
        // the bar's new visibility.
        listener.fragment.listView.invalidate();
        listener.fragment.getActivity().onContentChanged();
    }
}
