package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ReadState;
import com.belreno.model.cache.ChatConstants;
import com.belreno.model.cache.ChatDatabase;

/**
 * Passes the conversation guid from the read-state event to the database with STATUS_READ. The
 * result is ignored and nothing is sent back.
 */
class ReadStateHandler implements ProtoHandler {
    final NetworkClient handler;

    ReadStateHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        ReadState readstate = protocolfactory.getReadState();
		ChatDatabase.getInstance().findConversationGuid(
				readstate.getConversationGuid(),
				ChatConstants.STATUS_READ);
    }
}
