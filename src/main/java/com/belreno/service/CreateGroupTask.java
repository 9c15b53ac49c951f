/*
 * Passes the group name and member string to ChatDatabase.getContactField. The result is dropped
 * and no listener is notified, so callers get nothing back from this task.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;

class CreateGroupTask extends BizTask
{
	final ServiceManager service;
	final String groupName;
	final String members;

	CreateGroupTask(ServiceManager service, String taskName, String groupName,
			String members)
	{
		super(taskName);
		this.service = service;
		this.groupName = groupName;
		this.members = members;
	}

	@Override
	public void execute()
	{
		ChatDatabase manager = ChatDatabase.getInstance();
		manager.getContactField(groupName, members);
	}
}
