package com.belreno.mobile.protocol;

import com.belreno.mobile.client.ChannelManager;

/**
 * Hands each message of type d to ChannelManager.feedDecoder; other messages pass through
 * unchanged.
 */
public class DecryptingDecoder extends org.jboss.netty.c.a.b.b {

	@Override
	protected Object a(org.jboss.netty.channel.o ctx, org.jboss.netty.channel.d channel, Object msg) {
		if (msg instanceof org.jboss.netty.b.d) {
			// Copy the readable bytes, let the channel manager process them, then wrap them again.
			org.jboss.netty.b.d cb = (org.jboss.netty.b.d) msg;
			byte[] ba = new byte[cb.d()];
			cb.a(ba);
			ChannelManager.getInstance().feedDecoder(ba);
			// ba is wrapped only after feedDecoder returns, so any change it makes to the array
			// goes downstream.
			return org.jboss.netty.b.g.a(ba);
		} else {
			return msg;
		}
	}

}
