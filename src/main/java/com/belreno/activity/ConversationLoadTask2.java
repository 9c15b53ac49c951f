/*
 * Fills the activity's existingMembers off the UI thread from the conversation for groupGuid. With
 * no stored conversation it uses the favorite group's members instead. If either lookup yields
 * null, it falls back to the stored conversation receivers. onPreExecute does nothing and no
 * result is posted back.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;

class ConversationLoadTask2 extends AsyncTask
{
	final SelChatReceiversActivity activity;

	ConversationLoadTask2(SelChatReceiversActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected void onPreExecute()
	{
	}

	protected Void loadMembers()
	{
		ShareMessage conv = ChatDatabase.getInstance().getConversation(activity.groupGuid);
		if(conv == null){
			activity.existingMembers = ChatDatabase.getInstance().getFavoriteGroups(activity.groupGuid);
		}else{
			activity.existingMembers = conv.collectRecipientNames();
		}
		if(activity.existingMembers == null)
		{
			activity.existingMembers = ChatDatabase.getInstance().getConversationReceivers(activity.groupGuid);
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return loadMembers();
	}
}
