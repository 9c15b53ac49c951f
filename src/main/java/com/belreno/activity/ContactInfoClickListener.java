/*
 * Opens ContactInfoActivity for the user whose guid the adapter stored in the clicked view's tag,
 * and passes the recipient of the conversation bound to that row as conversationGuid. The tag is
 * read at click time, so it follows whatever getView last set.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

import com.belreno.model.ShareMessage;

class ContactInfoClickListener implements View.OnClickListener {
	private final ConversationListAdapter adapter;
	private final ShareMessage conversation;

	ContactInfoClickListener(ConversationListAdapter adapter, ShareMessage conversation) {
		this.adapter = adapter;
		this.conversation = conversation;
	}

	@Override
	public void onClick(View v) {
		String userGuid = (String) v.getTag();
		Intent intent = new Intent(adapter.activity, ContactInfoActivity.class);
		intent.putExtra("userGuid", userGuid);
		intent.putExtra("conversationGuid", conversation.getRecipient());
		adapter.activity.startActivity(intent);
	}

}
