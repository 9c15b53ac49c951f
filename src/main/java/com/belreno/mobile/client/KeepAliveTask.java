/*
 * Logs the client in again with the stored account, then takes the wake lock through
 * KeepAliveService. If the account is invalid, the run does nothing.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.App;
import com.belreno.model.UserAccount;
import com.belreno.service.BizTask;
import com.belreno.service.KeepAliveService;

class KeepAliveTask extends BizTask	{
	final NetworkClient	client;
	KeepAliveTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		UserAccount info = UserAccount.getInstance();
		if (info.isValid())
		{
			client.login(info);
			KeepAliveService.getWakeLock(App.appContext);
		}
	}
}
