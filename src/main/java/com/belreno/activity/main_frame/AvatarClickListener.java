package com.belreno.activity.main_frame;

import android.view.View;

/**
 * Sends the user key from the avatar tag to openDetail with code 0.
 */
class AvatarClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;

    AvatarClickListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String user = (String)v.getTag();
        adapter.fragment.openDetail(0, user);
    }
    
}
