/*
 * Marks the stored account invalid and saves it, disconnects the network client, then cancels the
 * running notification. Because the account is saved first, it stays invalid even if the
 * disconnect throws.
 */
package com.belreno.service;

import com.belreno.model.UserAccount;

class LogoutTask extends BizTask
{
	final ServiceManager service;

	LogoutTask(ServiceManager service, String taskName)
	{
		super(taskName);
		this.service = service;
	}

	@Override
	public void execute()
	{
		UserAccount loginInfo = UserAccount.getInstance();
		loginInfo.setValid(false);
		service.logger.info("LoginInfo was set invalid reason: logout");
		loginInfo.save();
		service.imManager.disconnect();

		AlertNotifier.getInstance().cancelRunningNotification();
	}
}
