/*
 * Sends a text message to a group through NetworkClient.sendGroupMessage.
 * ServiceManager.replyGroupMsg passes its guid argument as groupId.
 */
package com.belreno.service;

class ReplyGroupMsgTask extends BizTask
{
	final ServiceManager service;
	final String groupId;
	final String content;

	ReplyGroupMsgTask(ServiceManager service, String taskName,
			String groupId, String content)
	{
		super(taskName);
		this.service = service;
		this.groupId = groupId;
		this.content = content;
	}

	@Override
	public void execute()
	{

		service.imManager.sendGroupMessage(groupId, content);
	}
}
