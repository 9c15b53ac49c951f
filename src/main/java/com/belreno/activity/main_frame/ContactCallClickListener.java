/*
 * Click listener on a contact row that opens the phone dialer with the number held in the clicked
 * view's tag, started through the adapter's fragment.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ContactCallClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;

    ContactCallClickListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Uri smsToUri = Uri.parse("tel:" + v.getTag());
        // ACTION_DIAL only fills the dialer and never places the call, so no CALL_PHONE permission
        // is needed.
        Intent intent = new Intent(android.content.Intent.ACTION_DIAL, smsToUri);
        adapter.fragment.startActivity(intent);
    }
    
}
