/*
 * Click handler for a one-person conversation icon in the home list that opens the contact info
 * screen.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;

import com.belreno.activity.ContactInfoActivity;
import com.belreno.model.ShareMessage;

class CallClickListener2 implements View.OnClickListener {
	final ShareMessage item;
	final ConversationAdapter adapter;

	CallClickListener2(ConversationAdapter adapter, ShareMessage item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		// ConversationAdapter.getView sets this tag to the first of the conversation's other names
		// when that list is non-empty, so it becomes the userGuid extra.
		String userGuid = (String) arg0.getTag();

		Intent intent = new Intent(adapter.fragment.getActivity(),
				ContactInfoActivity.class);
		intent.putExtra("userGuid", userGuid);
		// The conversation key comes from the bound list item, not from the tag.
		intent.putExtra("conversationGuid", item.getRecipient());
		adapter.fragment.startActivity(intent);
	}
}
