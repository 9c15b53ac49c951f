package com.belreno.mobile.client;

import com.belreno.mobile.protocol.MemberList;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.model.UserAccount;

/**
 * Replaces the account's contact names with the member list from the ack.
 */
class GroupInfoHandler implements ProtoHandler {
    final NetworkClient handler;

    GroupInfoHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        MemberList memberlist = protocolfactory.getMemberListAck();
        UserAccount.getInstance().setContactNames(memberlist.getMembersList());
    }
}
