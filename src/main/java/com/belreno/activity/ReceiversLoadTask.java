/*
 * Background task that sets the activity's existingMembers to all favorite guids from
 * ChatDatabase, so ReceiverListAdapter shows those contacts locked.
 */
package com.belreno.activity;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BackgroundTask;

class ReceiversLoadTask extends BackgroundTask
{
	final SelChatReceiversActivity activity;

	ReceiversLoadTask(SelChatReceiversActivity activity, String name)
	{
		super(name);
		this.activity = activity;
	}

	@Override
	public void performTask()
	{
		activity.existingMembers = ChatDatabase.getInstance().getFavoriteGuids();
	}
}
