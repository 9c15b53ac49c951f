/*
 * Task that empties the contacts held in ChatDatabase through clearContacts. Nothing is sent to
 * the server.
 */
package com.belreno.mobile.client;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BizTask;

class ClearInvalidGroupTask extends BizTask	{
	final NetworkClient	client;
	ClearInvalidGroupTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		ChatDatabase.getInstance().clearContacts();	
	}
}
