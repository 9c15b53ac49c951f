/*
 * When an OrgUserItem icon is clicked, opens contact details for the Conversation that was
 * captured when this listener was built.
 */
package com.belreno.view.items;

import android.view.View;

import com.belreno.model.Conversation;

class ContactClickListener implements View.OnClickListener {
    final OrgUserItem owner;
    final Conversation user;

    ContactClickListener(OrgUserItem value, Conversation user) {
        this.owner = value;
        this.user = user;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String key = (String) view.getTag();
        int type = 0;
        // The guid passed on is the captured user's key, and openContactInfo decides the screen
        // from that guid alone.
        this.owner.openContactInfo(type, this.user.getKey());
    }
}
