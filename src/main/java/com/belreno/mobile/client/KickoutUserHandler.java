/*
 * Ends the session for a user kickout. The account is marked invalid and saved before the kickout
 * payload is published, so subscribers see the persisted state. No relogin is scheduled.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.model.UserAccount;

class KickoutUserHandler implements ProtoHandler {
    final NetworkClient handler;

    KickoutUserHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        UserAccount useraccount = UserAccount.getInstance();
        useraccount.setValid(false);
        handler.log.error("LoginInfo was set invalid logout_KickoutUserEvent");
        useraccount.save();
        handler.log.error("logout_KickoutUserEvent");
        handler.serviceHub.publish(protocolfactory.getUserKickout());
    }
}
