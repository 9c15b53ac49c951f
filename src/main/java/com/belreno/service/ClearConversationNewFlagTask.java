/*
 * For one conversation id, removes the conversation record and deletes its messages in
 * ChatDatabase, then notifies the userManager listeners so their views reload.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;

class ClearConversationNewFlagTask extends BizTask
{
	final ServiceManager service;
	final String conversationGuid;

	ClearConversationNewFlagTask(ServiceManager service, String taskName,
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
		manager.removeConversation(conversationGuid);
		manager.deleteMessagesByConversation(conversationGuid);
		service.userManager.notifyListeners();
	}
}
