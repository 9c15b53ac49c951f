/*
 * Opens ContactInfoActivity from a single-chat row of the search results. The icon's tag is passed
 * as the user guid and the conversation's recipient as the conversation guid.
 */
package com.belreno.view.items;

import android.content.Intent;
import android.view.View;

import com.belreno.activity.ContactInfoActivity;
import com.belreno.model.ShareMessage;

class ContactInfoFromSearchClickListener implements View.OnClickListener {
    final ConversationItem item;
    final ShareMessage conversation;

    ContactInfoFromSearchClickListener(ConversationItem value, ShareMessage conversation) {
        this.item = value;
        this.conversation = conversation;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // bindSearchResult sets this tag to the first entry of collectOtherNames. When that list
        // is empty the tag is not reset, so the tag's earlier value is passed.
        String groupGuid = (String) view.getTag();
        Intent intent = new Intent(this.item.context, ContactInfoActivity.class);
        intent.putExtra("userGuid", groupGuid);
        intent.putExtra("conversationGuid", this.conversation.getRecipient());
        this.item.context.startActivity(intent);
    }
}
