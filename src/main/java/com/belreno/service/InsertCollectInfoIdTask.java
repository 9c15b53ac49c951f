/*
 * Calls ChatDatabase.removeCollect with one id. ServiceManager.insertCollectInfoById supplies a
 * user id for the conversationGuid field, and no listener is notified.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;

class InsertCollectInfoIdTask extends BizTask
{
	final ServiceManager service;
	final String conversationGuid;

	InsertCollectInfoIdTask(ServiceManager service, String taskName,
			String conversationGuid)
	{
		super(taskName);
		this.service = service;
		this.conversationGuid = conversationGuid;
	}

	@Override
	public void execute()
	{
		ChatDatabase manager = ChatDatabase.getInstance();
		manager.removeCollect(conversationGuid);
	}
}
