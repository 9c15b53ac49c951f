/*
 * Holds the avatar, name, status and check box views of one contact row, so a list adapter can
 * fill a recycled row without looking the views up again.
 */
package com.belreno.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {

    final SelChatReceiversActivity owner;

    ContactViewHolder(SelChatReceiversActivity owner) {
        this.owner = owner;
    }

    /**
     * 联系人头像。
     */
    ImageView avatar;
    
    /**
     * 联系人昵称。
     */
    TextView nameView;
    
    /**
     * 联系人状态。
     */
    TextView statusView;
    
    /**
     * 选择框。
     */
    CheckBox checkBox;
}
