package com.belreno.mobile.protocol;

import com.belreno.mobile.client.ChannelManager;

/**
 * Message decode.
 */
public class MessageDecoder extends org.jboss.netty.c.a.a.a_2 {

    @Override
    protected Object a(org.jboss.netty.channel.o context,
	    org.jboss.netty.channel.d channel, org.jboss.netty.b.d buffer) {
	int size = buffer.d();
	if (size <= 0) {
	    return null;
	}

	buffer = buffer.f(size);
	ChannelManager channelManager = ChannelManager.getInstance();
	channelManager.feedEncoder(buffer.u());

	return buffer;
    }

}
