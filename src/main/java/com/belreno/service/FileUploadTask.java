/*
 * Background task that downloads one file through OrgFileDownloader, seeding its count from the
 * existing file count under its name.
 */
package com.belreno.service;

import com.belreno.mobile.client.OrgFileDownloader;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;

class FileUploadTask extends BackgroundTask
{
	final ServiceManager service;
	final FileInfo file;

	FileUploadTask(ServiceManager service, String name, FileInfo info)
	{
		super(name);
		this.service = service;
		this.file = info;
	}

	@Override
	public void performTask()
	{
		FileInfo file = this.file;
		file.setCount(FileUtils.getFileCount(this.file.getName()));
		OrgFileDownloader downloader = new OrgFileDownloader();
		int result = downloader.downloadFile(file);

		file.setCount(result);
		// Codes 0 and 1 go to updateFileReceivedFlag along with the code; any other code only
		// notifies the unread-cache listeners with the file.
		if (result == 0 || result == 1)
		{
			service.updateFileReceivedFlag(this.file, result);
		} 
		else
		{
			service.unreadCache.notifyListeners(this.file);
		}
	}
}
