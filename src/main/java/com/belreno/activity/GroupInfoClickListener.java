/*
 * Opens MutipleInfoActivity for the group whose guid the adapter left in the clicked icon's tag,
 * and passes the bound conversation's recipient as conversationGuid. For these rows the adapter
 * sets the tag to that same recipient, so both extras match.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

import com.belreno.model.ShareMessage;

class GroupInfoClickListener implements View.OnClickListener {
	private final ConversationListAdapter adapter;
	private final ShareMessage conversation;

	GroupInfoClickListener(ConversationListAdapter adapter, ShareMessage conversation) {
		this.adapter = adapter;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		String groupGuid = (String) v.getTag();
		Intent intent = new Intent(adapter.activity, MutipleInfoActivity.class);
		intent.putExtra("groupGuid", groupGuid);
		intent.putExtra("conversationGuid", conversation.getRecipient());
		adapter.activity.startActivity(intent);
	}
}
