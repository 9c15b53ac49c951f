/*
 * Calls ChatDatabase.ensureConversation with a user id and a peer id, then notifies the
 * groupManager listeners so views reload.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;

class DeleteConversationsBetweenTask extends BizTask
{
	final ServiceManager service;
	final String userId;
	final String peerId;

	DeleteConversationsBetweenTask(ServiceManager service, String taskName,
			String userId, String peerId)
	{
		super(taskName);
		this.service = service;
		this.userId = userId;
		this.peerId = peerId;
	}

	@Override
	public void execute()
	{

		ChatDatabase manager = ChatDatabase.getInstance();
		manager.ensureConversation(userId, peerId);
		service.groupManager.notifyListeners();
	}
}
