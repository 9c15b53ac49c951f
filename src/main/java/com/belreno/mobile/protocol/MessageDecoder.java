/*
 * Frame decoder that passes every readable byte to the channel manager's decoder, then forwards
 * the same bytes downstream as one frame.
 */
package com.belreno.mobile.protocol;

import com.belreno.mobile.client.ChannelManager;

/**
 * Message decode.
 */
public class MessageDecoder extends org.jboss.netty.handler.codec.frame.FrameDecoder {

    @Override
    protected Object decode(org.jboss.netty.channel.ChannelHandlerContext context,
	    org.jboss.netty.channel.Channel channel, org.jboss.netty.buffer.ChannelBuffer buffer) {
	int size = buffer.readableBytes();
	// Returning null when nothing is readable makes FrameDecoder wait for more data instead of
	// emitting an empty frame.
	if (size <= 0) {
	    return null;
	}

	// readBytes consumes all readable bytes into a new buffer, so the next call sees only newly
	// arrived data.
	buffer = buffer.readBytes(size);
	ChannelManager channelManager = ChannelManager.getInstance();
	channelManager.feedDecoder(buffer.array());

	return buffer;
    }

}
