/*
 * Finds the conversation for a user id and conversation type, deletes the files behind its
 * messages, clears the conversation in ChatDatabase and notifies the groupManager listeners.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.FileUtils;
import com.belreno.utils.WordMasker;

import java.util.List;

class DeleteConversationFromUserTask extends BizTask
{
	final ServiceManager service;
	final String userId;
	final int conversationType;

	DeleteConversationFromUserTask(ServiceManager service,
			String taskName, String userId, int conversationType)
	{
		super(taskName);
		this.service = service;
		this.userId = userId;
		this.conversationType = conversationType;
	}

	@Override
	public void execute()
	{

		ChatDatabase manager = ChatDatabase.getInstance();
		String conversationGuid = manager.findConversationGuid(userId,
				conversationType);

		// If no conversation matches this user and type, there is nothing to delete, so the task
		// only logs and returns before touching files or listeners.
		if (WordMasker.isEmpty(conversationGuid))
		{
			service.logger.debug("can't find convGuid");
			return;
		}

		service.logger.debug("deleteConversationfromUserGuid:convGuid is"
				+ conversationGuid);

		// The constant 3 goes to getMessageGuids unchanged. The returned ids are turned into files
		// and deleted before clearConversation runs, which keeps this order of steps.
		List<String> fileGuids = manager.getMessageGuids(
				conversationGuid, 3);
		FileUtils.deleteFiles(fileGuids.toArray(new String[fileGuids.size()]));
		manager.clearConversation(conversationGuid);
		service.groupManager.notifyListeners();
	}
}
