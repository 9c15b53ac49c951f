/*
 * Posts an adapter refresh to the UI thread on each event, since notifyDataSetChanged must run
 * there.
 */
package com.belreno.activity.main_frame;

import com.belreno.service.VoidListener;

class DataChangeListener implements VoidListener {
    final HomeFragment fragment;
    DataChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVoidEvent() {
        // Without an activity the event is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new AdapterRefreshRunnable(this));
        }
    }
}
