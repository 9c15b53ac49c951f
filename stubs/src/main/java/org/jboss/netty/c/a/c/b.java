// Stand-in for the renamed Netty ProtobufEncoder: writes a com.google.a stand-in message as its bytes.
package org.jboss.netty.c.a.c;

import com.google.a.dc;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;

public class b extends OneToOneEncoder {
	@Override
	protected Object encode(ChannelHandlerContext ctx, Channel ch, Object msg) throws Exception {
		// Passes builders through unencoded, where Netty's encoder builds and writes them.
		return msg instanceof dc ? ChannelBuffers.wrappedBuffer(((dc) msg).toByteArray()) : msg;
	}
}
