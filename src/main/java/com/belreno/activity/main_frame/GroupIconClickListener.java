/*
 * Passes the username that getChildView stored as the icon tag on a LoginInfo row to openDetail,
 * also with code 4.
 */
package com.belreno.activity.main_frame;

import android.view.View;

class GroupIconClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;

    GroupIconClickListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String group = (String)v.getTag();
        adapter.fragment.openDetail(4, group);
    }
    
}
