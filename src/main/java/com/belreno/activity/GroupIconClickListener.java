/*
 * Opens the detail view with type 4 for a conversation row's icon. The tag RecentSelectorAdapter
 * set is the conversation's recipient, so both string arguments carry the same value.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.model.ShareMessage;

class GroupIconClickListener implements View.OnClickListener{
	
	final RecentSelectorAdapter adapter;
	
	final ShareMessage conversation;
	
	GroupIconClickListener(RecentSelectorAdapter adapter, ShareMessage conversation)
	{
		this.adapter = adapter;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View view)
	{
		String itemTag = (String) view.getTag();
		
		adapter.activity.openDetail(4, itemTag, conversation.getRecipient());

	}
}
