/*
 * Holds the avatar and name views of one selected-contact row, so SelChatAdapter can rebind a
 * recycled row from its tag.
 */
package com.belreno.activity;

import android.widget.ImageView;
import android.widget.TextView;

class UserViewHolder {

    final SelChatReceiversActivity owner;

    UserViewHolder(SelChatReceiversActivity owner) {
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
    
}
