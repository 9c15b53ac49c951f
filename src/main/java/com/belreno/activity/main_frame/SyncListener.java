/*
 * Receives a network flag and posts a SyncUiUpdater to the UI thread; nothing is posted once the
 * fragment has no activity.
 */
package com.belreno.activity.main_frame;

import com.belreno.service.BooleanListener;

class SyncListener implements BooleanListener {
    final HomeFragment fragment;
    SyncListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBoolean(boolean hasNetwork) {
        SyncUiUpdater updater = new SyncUiUpdater(this,hasNetwork);
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(updater);
        }
    }
}
