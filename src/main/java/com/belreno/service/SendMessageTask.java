package com.belreno.service;

import com.belreno.model.UserAccount;

class SendMessageTask extends BizTask
{
	final ServiceManager service;
	final int code;
	final String title;
	final String content;

	SendMessageTask(ServiceManager service, String name, int code, String title, String content)
	{
		super(name);
		this.service = service;
		this.code = code;
		this.title = title;
		this.content = content;
	}

	@Override
	public void execute()
	{
		// Builds a new UserAccount from code, title and content (RTX number, user name, password)
		// and passes it to imManager.login.
		UserAccount ua = new UserAccount();
		ua.setRtxNumber(this.code);
		ua.setUserName(this.title);
		ua.setPassword(this.content);
		service.imManager.login(ua);
	}
}
