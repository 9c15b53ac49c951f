/*
 * Asks the server for new messages, throttled by the static timestamp
 * ServiceManager.lastUnreadSyncTime.
 */
package com.belreno.service;

class SendGetUnReadMsgReqTask extends BizTask
{
	final ServiceManager service;

	SendGetUnReadMsgReqTask(ServiceManager service, String taskName)
	{
		super(taskName);
		this.service = service;
	}

	@Override
	public void execute()
	{
		long currentTime = System.currentTimeMillis();

		// Send at most one request every 5 seconds
		if (currentTime - ServiceManager.lastUnreadSyncTime > 5000)
		{
			service.imManager.queryNewMessages();
			// The stamp is set only after the query call. For example, with the last request at
			// 10000 ms, a call at 14000 ms is skipped (gap 4000), while one at 15001 ms sends. The
			// stamp starts at 0, so the first call goes through.
			ServiceManager.lastUnreadSyncTime = currentTime;
			service.logger.debug("sendGetUnReadMsgReq----------------------------");
		}
	}
}
