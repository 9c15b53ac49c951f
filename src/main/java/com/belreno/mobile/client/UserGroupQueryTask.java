/*
 * Sends GET_USER_GROUP_REQ with the session id, at most once an hour per task instance.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.NameInfo;
import com.belreno.mobile.protocol.NameInfoBuilder;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.service.BizTask;

class UserGroupQueryTask extends BizTask	{
	final NetworkClient	client;
	private long	lastQueryTime = 0;
	UserGroupQueryTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		long now = System.currentTimeMillis();

		// lastQueryTime starts at 0, so the first run sends. Example: a run 59 minutes after a
		// send is skipped, while one at 61 minutes sends and moves the mark.
		if(now-lastQueryTime >  3600000) {
			lastQueryTime = now;
			final ProtocolMessage msg = ProtocolFactory.newBuilder();
			msg.setCommand(Command.GET_USER_GROUP_REQ);
			NameInfoBuilder builder = NameInfo.newBuilder();
			builder.setSessionId(String.valueOf(client.session.getSession()));
			msg.setGetUserGroupReq(builder);
			client.sendPacket(msg.build());
		}
	}
}
