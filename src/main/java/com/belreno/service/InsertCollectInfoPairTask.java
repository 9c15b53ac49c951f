/*
 * Stores a remark string against a user id through ChatDatabase.setCollectTag.
 * ServiceManager.insertCollectInfoPair supplies both values, and nothing is notified afterwards.
 */
package com.belreno.service;

import com.belreno.model.cache.ChatDatabase;

class InsertCollectInfoPairTask extends BizTask
{
	final ServiceManager service;

	final String userId;
	final String remark;

	InsertCollectInfoPairTask(ServiceManager service, String taskName,
			String userId, String remark)
	{
		super(taskName);
		this.service = service;

		this.userId = userId;
		this.remark = remark;
	}

	@Override
	public void execute()
	{

		ChatDatabase manager = ChatDatabase.getInstance();
		manager.setCollectTag(userId, remark);
	}
}
