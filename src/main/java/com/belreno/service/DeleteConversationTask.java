/*
 * Starts from a known conversation id. Collects message ids with argument 3, deletes those files,
 * clears the conversation in ChatDatabase and notifies the groupManager listeners.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.FileUtils;

import java.util.List;

class DeleteConversationTask extends BizTask
{
	final ServiceManager service;
	final String conversationGuid;

	DeleteConversationTask(ServiceManager service, String taskName,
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
		List<String> fileGuids = manager.getMessageGuids(conversationGuid, 3);

		// toArray sizes the array from the list, so an empty list yields a zero-length array for
		// deleteFiles.
		FileUtils.deleteFiles(fileGuids.toArray(new String[fileGuids.size()]));
		manager.clearConversation(conversationGuid);
		service.groupManager.notifyListeners();
	}
}
