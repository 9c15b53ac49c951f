/*
 * Passes the given date to ChatDatabase.hasMessagesAfter and drops the result, then notifies the
 * group and user dispatchers so their listeners refresh.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;

import java.util.Date;

class ClearMessagesBeforeTask extends BizTask
{
	final ServiceManager service;
	final Date date;

	ClearMessagesBeforeTask(ServiceManager service, String taskName, Date date)
	{
		super(taskName);
		this.service = service;
		this.date = date;
	}

	@Override
	public void execute()
	{

		ChatDatabase manager = ChatDatabase.getInstance();
		manager.hasMessagesAfter(date);
		service.groupManager.notifyListeners();
		service.userManager.notifyListeners();
	}
}
