/*
 * Logs the agent kickout, publishes its payload through the service hub and schedules a relogin
 * 5000 ms later. The account stays valid.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;

class KickoutAgentHandler implements ProtoHandler {
    final NetworkClient handler;

    KickoutAgentHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        handler.log.error("logout_KickoutAgentEvent");
        handler.serviceHub.publish(protocolfactory.getAgentKickout());
        handler.reloginTask.runAfter(5000L);
    }
}
