/*
 * Sits in a Netty 3 pipeline as a one-to-one encoder: each outgoing ChannelBuffer is drained into
 * a byte array, handed to the shared ChannelManager instance, and sent on as a new buffer over
 * that same array.
 */
package com.belreno.mobile.protocol;

import com.belreno.mobile.client.ChannelManager;

/**
 * Hands each ChannelBuffer message to ChannelManager.feedEncoder; other messages pass through
 * unchanged.
 */
public class CipherEncoder extends org.jboss.netty.handler.codec.oneone.OneToOneEncoder {

	@Override
	protected Object encode(org.jboss.netty.channel.ChannelHandlerContext ctx, org.jboss.netty.channel.Channel channel, Object msg) {
		if (msg instanceof org.jboss.netty.buffer.ChannelBuffer) {
			// Copy the readable bytes, let the channel manager process them, then wrap them again.
			org.jboss.netty.buffer.ChannelBuffer cb = (org.jboss.netty.buffer.ChannelBuffer) msg;
			// readBytes advances the source buffer's reader index, so the original is fully
			// consumed; an empty buffer still yields a zero-length array that reaches feedEncoder.
			byte[] ba = new byte[cb.readableBytes()];
			cb.readBytes(ba);
			ChannelManager.getInstance().feedEncoder(ba);
			// ba is wrapped only after feedEncoder returns, so any change it makes to the array
			// goes downstream.
			return org.jboss.netty.buffer.ChannelBuffers.wrappedBuffer(ba);
		} else {
			return msg;
		}
	}

}
