/*
 * When the client is logged in, sends ORG_VERSION_REQ carrying the account number together with
 * the local org version and org id from OrgInfoStore. If ChatDatabase holds no departments under
 * id 0, the stored org info is reset first. In that case the request goes out with org version 0
 * and org id 0.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.PageInfo2;
import com.belreno.mobile.protocol.PageInfo2Builder;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BizTask;

class QueryOrgVersionTask extends BizTask	{
	final NetworkClient	client;
	QueryOrgVersionTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		if (client.loggedIn)
		{
			OrgInfoStore	store = OrgInfoStore.getInstance(UserAccount.getInstance().getUserName(), UserAccount.getInstance().getRtxNumber());
			if(ChatDatabase.getInstance().getDepartments(0).size()<=0){
				store.resetOrgInfo();
			}
			final ProtocolMessage msg = ProtocolFactory.newBuilder();
			msg.setCommand(Command.ORG_VERSION_REQ);
			PageInfo2Builder  builder = PageInfo2.newBuilder();
			builder.setRtxNumber(UserAccount.getInstance().getRtxNumber());
			builder.setOrgVersion(store.getOrgVersion());
			builder.setOrgId(store.getOrgId());
			msg.setOrgVersionReq(builder);
			client.sendPacket(msg.build());
			android.util.Log.d("m_queryOrgVersionTask", "ORG_VERSION_REQ");
			client.log.error("send ORG_VERSION_REQ ");
		}
	}
}
