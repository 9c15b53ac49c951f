/*
 * Records a file transfer in ChatDatabase as sent or received, then notifies the unreadCache
 * listeners with the same FileInfo.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.FileInfo;

class UpdateFileReceivedFlagTask extends BizTask
{
	final ServiceManager service;
	final int operation;
	final FileInfo fileInfo;

	UpdateFileReceivedFlagTask(ServiceManager service, String taskName,
			int operation, FileInfo fileInfo)
	{
		super(taskName);
		this.service = service;
		this.operation = operation;
		this.fileInfo = fileInfo;
	}

	@Override
	public void execute()
	{

		ChatDatabase manager = ChatDatabase.getInstance();
		// An operation of 0 calls addSentFile and 1 calls addReceivedFile; any other value writes
		// nothing.
		switch (operation)
		{
		case 0:
			manager.addSentFile(fileInfo);
			break;

		case 1:
			manager.addReceivedFile(fileInfo);
			break;
		default:
			break;
		}
		// Listeners are notified in every case, including an unknown operation.
		service.unreadCache.notifyListeners(fileInfo);
	}
}
