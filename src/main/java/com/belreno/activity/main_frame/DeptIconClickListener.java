/*
 * Passes the guid that getChildView stored as the icon tag on an IdentityInfo row to openDetail
 * with code 4.
 */
package com.belreno.activity.main_frame;

import android.view.View;

class DeptIconClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;

    DeptIconClickListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String dept = (String)v.getTag();
        adapter.fragment.openDetail(4, dept);
    }
    
}
