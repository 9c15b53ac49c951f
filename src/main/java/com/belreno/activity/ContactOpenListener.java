/*
 * Opens ContactInfoActivity for a tapped avatar, passing the view's String tag as the "userGuid"
 * extra. ChatMessageAdapter sets that tag to the sender key.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class ContactOpenListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;

    ContactOpenListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String userId = (String) v.getTag();
        Intent intent = new Intent(adapter.activity, ContactInfoActivity.class);
        intent.putExtra("userGuid", userId);
        adapter.activity.startActivity(intent);
    }

}
