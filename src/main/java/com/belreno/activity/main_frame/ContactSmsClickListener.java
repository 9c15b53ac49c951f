/*
 * Click listener on a contact row that opens a new text message to the number held in the clicked
 * view's tag.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ContactSmsClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;

    ContactSmsClickListener(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag text follows smsto:, and ACTION_SENDTO lets the user choose a messaging app.
        Uri smsToUri = Uri.parse("smsto:" + v.getTag());
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        // Launched through the adapter's fragment, which must be attached to an activity for
        // startActivity to work.
        adapter.fragment.startActivity(intent);
    }
    
}
