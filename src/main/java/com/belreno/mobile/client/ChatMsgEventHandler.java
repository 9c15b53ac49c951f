package com.belreno.mobile.client;

import com.belreno.mobile.protocol.MemberInfo;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.model.cache.ChatDatabase;

import java.util.Iterator;

/**
 * Applies the member names and titles carried in a chat member event.
 */
class ChatMsgEventHandler implements ProtoHandler {
    final NetworkClient handler;

    ChatMsgEventHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        MemberInfo memberinfo;
        // The update runs in the loop's update clause, so each member is logged before it is
        // applied. Only title and name are passed; the id is only logged.
        for (Iterator iterator = protocolfactory.getMemberList().getItemsList().iterator(); iterator.hasNext(); ChatDatabase.getInstance().setFavoriteName(memberinfo.getTitle(), memberinfo.getName())) {
            memberinfo = (MemberInfo) iterator.next();
            handler.log.debug((new StringBuilder(String.valueOf(memberinfo.getId()))).append(":").append(memberinfo.getTitle()).append(":").append(memberinfo.getName()).toString());
        }

    }
}
