/*
 * Background task that uploads one file's info through OrgFileDownloader. It stores the result
 * code as the file's count, marks the file done or failed, and then notifies the record listeners.
 */
package com.belreno.service;

import com.belreno.mobile.client.OrgFileDownloader;
import com.belreno.model.cache.ChatConstants;
import com.belreno.utils.FileInfo;

class FileCheckTask extends BackgroundTask
{
	final ServiceManager service;
	final FileInfo file;

	FileCheckTask(ServiceManager service, String name, FileInfo info)
	{
		super(name);
		this.service = service;
		this.file = info;
	}

	@Override
	public void performTask()
	{
		OrgFileDownloader downloader = new OrgFileDownloader();
		
		int result = downloader.uploadFileInfo(this.file);
		
		this.file.setCount(result);
		// Only a result of 0 counts as success; every other code, negative or positive, marks the
		// file failed.
		if (result == 0)
		{
			this.file.setRank(ChatConstants.STATE_DONE);
		}
		else
		{
			this.file.setRank(ChatConstants.STATE_FAILED);
		}
		
		service.recordCache.notifyListeners(file);
		this.file.setChecked(false); // set by the chat screen that sent the file message (UploadCallback)
	}
}
