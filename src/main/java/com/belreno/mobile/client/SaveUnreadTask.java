/*
 * Saves unread messages through AppUtils and schedules itself five seconds later, so the saving
 * repeats once the task has started.
 */
package com.belreno.mobile.client;

import com.belreno.service.BizTask;
import com.belreno.utils.AppUtils;

class SaveUnreadTask extends BizTask	{
	final NetworkClient	client;
	SaveUnreadTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		AppUtils.saveUnreadMessages();
		this.runAfter(5 * 1000);
	}

}
