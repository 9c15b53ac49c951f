/*
 * Deferred result for the multi-user add. When the group chat opener reports back, it reads the
 * new guid from the opener rather than from the callback's argument. It returns that guid as both
 * groupGuid and conversationGuid together with the receiver ids, then finishes the picker with
 * RESULT_OK.
 */
package com.belreno.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

class ConversationCreatedCallback implements ResultCallback
{
	final ConfirmClickListener listener;
	final ChatOpener conversationList;
	final ArrayList receiverIds;

	ConversationCreatedCallback(ConfirmClickListener listener, ChatOpener conversationList, ArrayList receiverIds)
	{
		this.listener = listener;
		this.conversationList = conversationList;
		this.receiverIds = receiverIds;
	}

	@Override
	public void onResult(String result)
	{
		String guid = conversationList.getGuid();
		Intent intent = new Intent();
		intent.putExtra("groupGuid", guid);
		intent.putExtra("conversationGuid", guid);
		intent.putStringArrayListExtra(MutipleInfoActivity.EXTRA_RECEIVERS, receiverIds);
		listener.activity.setResult(Activity.RESULT_OK, intent);
		listener.activity.finish();
	}
}
