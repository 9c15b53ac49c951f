/*
 * Protocol handler for the send-message acknowledgement; it writes the acknowledged GUID list to
 * the client's debug log and changes no state.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;

/**
 * SEND_MSG_ACK. A send already counts as done once it is written (sendMessage and sendFile keep the
 * outcome of the write), so the ack is only logged.
 */
class SendMsgAckHandler implements ProtoHandler {
    final NetworkClient handler;

    SendMsgAckHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        handler.log.debug("send msg ack: " + protocolfactory.getSendMsgAck().getGuidListList());
    }
}
