/*
 * One handler per protocol message, given the message and the channel it arrived on.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;

import org.jboss.netty.channel.Channel;
import org.json.JSONException;

public  interface ProtoHandler {
	void handle(ProtocolFactory proto, Channel channel) throws JSONException;
}
