/*
 * Opens MutipleInfoActivity from a group or multi-user row of the search results. The icon's tag
 * is passed as the group guid and the recipient as the conversation guid.
 */
package com.belreno.view.items;

import android.content.Intent;
import android.view.View;

import com.belreno.activity.MutipleInfoActivity;
import com.belreno.model.ShareMessage;

class GroupInfoFromSearchClickListener implements View.OnClickListener {
    final ConversationItem item;
    final ShareMessage conversation;

    GroupInfoFromSearchClickListener(ConversationItem value, ShareMessage conversation) {
        this.item = value;
        this.conversation = conversation;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // bindSearchResult tags the icon with the conversation's recipient, so both extras carry
        // the same value for rows it binds.
        String groupGuid = (String) view.getTag();
        Intent intent = new Intent(this.item.context, MutipleInfoActivity.class);
        intent.putExtra("groupGuid", groupGuid);
        intent.putExtra("conversationGuid", this.conversation.getRecipient());
        this.item.context.startActivity(intent);
    }
}
