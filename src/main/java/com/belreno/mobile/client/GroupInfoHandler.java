/*
 * Handles the member list ack by passing its member entries to UserAccount.loadConfigItems on the
 * calling thread. Unlike the handlers that defer to BackgroundThread, it stores nothing else and
 * writes no reply.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.MemberList;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.model.UserAccount;

/**
 * Loads the user rights (GET_USER_RIGHT_ACK config items) into the account.
 */
class GroupInfoHandler implements ProtoHandler {
    final NetworkClient handler;

    GroupInfoHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        MemberList memberlist = protocolfactory.getMemberListAck();
        UserAccount.getInstance().loadConfigItems(memberlist.getMembersList());
    }
}
