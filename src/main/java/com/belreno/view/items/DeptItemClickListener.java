/*
 * Handles a click on a department search row's icon by opening the group-info screen for the guid
 * held in the icon's tag.
 */
package com.belreno.view.items;

import android.view.View;

class DeptItemClickListener implements View.OnClickListener {
    final DeptSearchItem owner;

    DeptItemClickListener(DeptSearchItem value) {
        this.owner = value;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String guid = (String) view.getTag();
        // Type 4 is not 0, so openInfo takes its group branch.
        this.owner.openInfo(4, guid);
    }
}
