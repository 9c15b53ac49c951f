/*
 * Holds the expand indicator and title views of one group header, kept as that view's tag.
 */
package com.belreno.activity.main_frame;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
    ImageView indicator;
    TextView title;
    final ContactListAdapter adapter;

    GroupViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
