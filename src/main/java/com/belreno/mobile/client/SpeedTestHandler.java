/*
 * Replies to a speed test on the same channel with a SPEED_TEST_ACK that carries an empty
 * PingRequest builder. The request's contents are not read.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.PingRequest;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;

class SpeedTestHandler implements ProtoHandler {
    final NetworkClient handler;

    SpeedTestHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        ProtocolMessage protocolmessage = ProtocolFactory.newMessage();
        protocolmessage.setCommand(Command.SPEED_TEST_ACK);
        protocolmessage.setPayload(PingRequest.newBuilder());
        d.write(protocolmessage.build());
    }
}
