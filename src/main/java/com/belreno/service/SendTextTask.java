/*
 * Task-thread job that sends one text to the given receiver id through imManager.sendMessage,
 * using values fixed at construction.
 */
package com.belreno.service;

class SendTextTask extends BizTask
{
	final ServiceManager service;
	final String receverId;
	final String content;

	SendTextTask(ServiceManager service, String name, String target, String text)
	{
		super(name);
		this.service = service;
		this.receverId = target;
		this.content = text;
	}

	@Override
	public void execute()
	{
		service.imManager.sendMessage(this.receverId, this.content);
	}
}
