/*
 * Sends one file to a group by handing its FileInfo to NetworkClient.sendGroupFile; nothing is
 * written locally.
 */
package com.belreno.service;

import com.belreno.utils.FileInfo;

class ReplyGroupFileMsgTask extends BizTask
{
	final ServiceManager service;
	final FileInfo fileInfo;

	ReplyGroupFileMsgTask(ServiceManager service, String taskName,
			FileInfo fileInfo)
	{
		super(taskName);
		this.service = service;
		this.fileInfo = fileInfo;
	}

	@Override
	public void execute()
	{
		service.imManager.sendGroupFile(fileInfo);
	}
}
