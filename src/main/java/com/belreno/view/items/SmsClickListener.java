/*
 * Click handler for an OrgUserItem SMS button that opens a message compose screen addressed to the
 * button's tag.
 */
package com.belreno.view.items;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmsClickListener implements View.OnClickListener {
    final OrgUserItem owner;

    SmsClickListener(OrgUserItem value) {
        this.owner = value;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app with the recipient filled in from
        // the tag set by bindUser.
        Uri uri = Uri.parse("smsto:" + view.getTag());
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        this.owner.context.startActivity(intent);
    }
}
