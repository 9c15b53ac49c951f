/*
 * Click handler for an OrgUserItem call button that opens the phone dialer with the button's tag
 * as the number.
 */
package com.belreno.view.items;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener {
    final OrgUserItem owner;

    CallClickListener(OrgUserItem value) {
        this.owner = value;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The number is the tag that bindUser set on the button. ACTION_DIAL only fills in the
        // number; the user still places the call.
        Uri uri = Uri.parse("tel:" + view.getTag());
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        this.owner.context.startActivity(intent);
    }
}
