/*
 * Sends one NODISTURB_REQ whose body comes straight from FileOptionFactory.newBuilder, with no
 * fields set here. It does not check whether the client is logged in, and it does not look at the
 * send result.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.FileOptionFactory;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.service.BizTask;

class NoDisturbTask extends BizTask	{
	final NetworkClient	client;
	NoDisturbTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		ProtocolMessage msg = ProtocolFactory.newBuilder();
		msg.setCommand(Command.NODISTURB_REQ);
		msg.setNoDisturbReq(FileOptionFactory.newBuilder());
		client.sendPacket(msg.build());
	}
}
