/*
 * Requests profile information for one user id through NetworkClient.queryUserInfo; ServiceManager
 * passes its priority argument through as state.
 */
package com.belreno.service;

class SendUserInfoReqTask extends BizTask
{
	final ServiceManager service;
	final String userId;
	final int state;

	SendUserInfoReqTask(ServiceManager service, String taskName,
			String userId, int state)
	{
		super(taskName);
		this.service = service;
		this.userId = userId;
		this.state = state;
	}

	@Override
	public void execute()
	{

		service.imManager.queryUserInfo(userId, state);
	}
}
