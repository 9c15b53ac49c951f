/*
 * On a logout ack the client disconnects and arms a relogin 5000 ms later.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;

class LogoutAckHandler implements ProtoHandler {
    final NetworkClient handler;

    LogoutAckHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        handler.disconnect();
        handler.log.error("logout_LogoutAckHandler");
        handler.reloginTask.runAfter(5000L);
    }
}
