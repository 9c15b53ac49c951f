/*
 * Click handler for a group or multi-party conversation icon that opens the group info screen.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;

import com.belreno.activity.MutipleInfoActivity;
import com.belreno.model.ShareMessage;

class SmsClickListener2 implements View.OnClickListener {
	final ShareMessage item;
	final ConversationAdapter adapter;
	SmsClickListener2(ConversationAdapter adapter, ShareMessage item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		// ConversationAdapter.getView sets this tag to the same conversation's recipient, so both
		// extras carry the same value.
		String userGuid = (String) arg0.getTag();
		Intent intent = new Intent(adapter.fragment.getActivity(),
				MutipleInfoActivity.class);
		intent.putExtra("groupGuid", userGuid);
		intent.putExtra("conversationGuid", item.getRecipient());
		adapter.fragment.startActivity(intent);
	}
}
