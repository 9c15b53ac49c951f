/*
 * Handles a resync message only by stopping the client's keep-alive task. The payload is not read
 * and nothing is sent back.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;

class ResyncHandler implements ProtoHandler {
    final NetworkClient handler;

    ResyncHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        handler.keepAliveTask.stop();
    }
}
