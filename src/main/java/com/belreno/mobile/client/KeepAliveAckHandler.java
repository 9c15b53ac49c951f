/*
 * Answers the server's keep-alive on the same channel with a KEEP_ALIVE_ACK whose payload is an
 * empty TimeAnswer builder. The incoming message is not read and no client state changes.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.TimeAnswer;

class KeepAliveAckHandler implements ProtoHandler {
    final NetworkClient handler;

    KeepAliveAckHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        ProtocolMessage protocolmessage = ProtocolFactory.newMessage();
        protocolmessage.setCommand(Command.KEEP_ALIVE_ACK);
        protocolmessage.setPayload(TimeAnswer.newBuilder());
        d.write(protocolmessage.build());
    }
}
