package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.GuidListMessage_2;
import com.belreno.model.cache.ChatConstants;
import com.belreno.model.cache.ChatDatabase;

/**
 * Passes each guid of the read-state event (MSG_WAS_READ_REQ) to the database with STATUS_READ. The
 * result is ignored and nothing is sent back.
 */
class ReadStateHandler implements ProtoHandler {
    final NetworkClient handler;

    ReadStateHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        GuidListMessage_2 readstate = protocolfactory.getMsgWasReadReq();
		for (String guid : readstate.getGuidListList())
		ChatDatabase.getInstance().findConversationGuid(
				guid,
				ChatConstants.STATUS_READ);
    }
}
