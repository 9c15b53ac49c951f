/*
 * Deferred result for the plain group-chat path: once the opener reports back, returns its guid
 * under FN_CONV_GUID with RESULT_OK and finishes the picker, ignoring the callback's own argument.
 */
package com.belreno.activity;

import android.app.Activity;
import android.content.Intent;

class ConversationIdCallback implements ResultCallback
{
	final ConfirmClickListener listener;
	final ChatOpener conversationList;

	ConversationIdCallback(ConfirmClickListener listener, ChatOpener conversationList)
	{
		this.listener = listener;
		this.conversationList = conversationList;
	}

	@Override
	public void onResult(String result)
	{
		String guid = conversationList.getGuid();
		Intent intent = new Intent();
		intent.putExtra("FN_CONV_GUID", guid);
		listener.activity.setResult(Activity.RESULT_OK, intent);
		listener.activity.finish();
	}
}
