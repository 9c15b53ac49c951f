/*
 * Requests presence state for a list of user ids through NetworkClient.queryUserState. The list is
 * held as a raw List and passed on as given.
 */
package com.belreno.service;

import java.util.List;

class SendUserStateReqTask extends BizTask
{
	final ServiceManager service;
	final List userIds;
	final int state;

	SendUserStateReqTask(ServiceManager service, String taskName,
			List userIds, int state)
	{
		super(taskName);
		this.service = service;
		this.userIds = userIds;
		this.state = state;
	}

	@Override
	public void execute()
	{

		service.imManager.queryUserState(userIds, state);
	}
}
