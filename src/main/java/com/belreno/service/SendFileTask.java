package com.belreno.service;

import com.belreno.utils.FileInfo;

class SendFileTask extends BizTask
{
	final ServiceManager service;
	final FileInfo file;

	SendFileTask(ServiceManager service, String name, FileInfo file)
	{
		super(name);
		this.service = service;
		this.file = file;
	}

	@Override
	public void execute()
	{
		// Passes the whole FileInfo to imManager.sendFile on the task thread.
		service.imManager.sendFile(file);
	}
}
