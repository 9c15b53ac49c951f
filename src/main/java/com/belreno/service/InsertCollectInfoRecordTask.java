/*
 * Copies a file with FileUtils.copyFile(key, value) and then adds the collect item to
 * ChatDatabase; the copy always runs before the database insert.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.cache.CollectItem;
import com.belreno.utils.FileUtils;

class InsertCollectInfoRecordTask extends BizTask
{
	final ServiceManager service;
	/**
	 * ServiceManager.insertCollectInfoRecord fills key from its record argument and value from its
	 * fileName argument, in that order.
	 */
	final String key;
	final String value;
	final CollectItem collectInfo;

	InsertCollectInfoRecordTask(ServiceManager service, String taskName,
			String key, String value, CollectItem collectInfo)
	{
		super(taskName);
		this.service = service;
		this.key = key;
		this.value = value;
		this.collectInfo = collectInfo;
	}

	@Override
	public void execute()
	{
		FileUtils.copyFile(key, value);

		ChatDatabase manager = ChatDatabase.getInstance();
		manager.addCollect(collectInfo);

	}
}
