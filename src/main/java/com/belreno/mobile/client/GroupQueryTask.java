/*
 * Sends a GET_GROUP_REQ that lists every contact stored in ChatDatabase as a status and token
 * pair, under the client's session id.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.GroupBriefMessage;
import com.belreno.mobile.protocol.GroupBriefMessageBuilder;
import com.belreno.mobile.protocol.GroupGuidVersion;
import com.belreno.mobile.protocol.GroupGuidVersionBuilder;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.model.LoginInfo;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BizTask;

import java.util.List;

class GroupQueryTask extends BizTask	{
	final NetworkClient	client;

	GroupQueryTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		List<LoginInfo> m_contacts = null;
		m_contacts = ChatDatabase.getInstance().getContacts();
		//发送GroupRequest
		ProtocolMessage msg = ProtocolFactory.newBuilder();
		msg.setCommand(Command.GET_GROUP_REQ);
		GroupBriefMessageBuilder request = GroupBriefMessage.newBuilder();
		// The session id goes out in text form through String.valueOf.
		request.setSessionId(String.valueOf(client.session.getSession()));
		// A null contact list still sends the request, just with no items.
		if (m_contacts != null) {
			for (LoginInfo f : m_contacts) {
				GroupGuidVersionBuilder item = GroupGuidVersion.newBuilder();
				item.setStatus(f.getStatus());
				item.setToken(f.getToken());
				request.addItem(item);
			}
		}
		msg.setGetGroupReq(request);
		client.sendPacket(msg.build());
	}
}
