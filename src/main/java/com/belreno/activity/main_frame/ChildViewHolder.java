/*
 * Caches the views of one child row plus a type code, 0 to 3, that tells getChildView which model
 * class fills them.
 */
package com.belreno.activity.main_frame;

import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
    int type;
    TextView nameView;
    TextView positionView;
    ImageView userIcon;
    ImageView smsIcon;
    ImageView callIcon;
    ImageView deptIcon;
    final ContactListAdapter adapter;

    ChildViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
