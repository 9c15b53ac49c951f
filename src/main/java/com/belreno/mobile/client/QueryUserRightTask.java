/*
 * Sends a GET_USER_RIGHT_REQ whose only field is the client's session id in text form. There is no
 * logged-in check, and the result of sendPacket is not looked at.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.TokenInfo;
import com.belreno.mobile.protocol.TokenInfoBuilder;
import com.belreno.service.BizTask;

class QueryUserRightTask extends BizTask	{
	final NetworkClient	client;
	QueryUserRightTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		ProtocolMessage msg	= ProtocolFactory.newBuilder();
		msg.setCommand(Command.GET_USER_RIGHT_REQ);
		TokenInfoBuilder builder = TokenInfo.newBuilder();
		builder.setSessionId(String.valueOf(client.session.getSession()));
		msg.setGetUserRightReq(builder);
		client.sendPacket(msg.build());
	}
}
