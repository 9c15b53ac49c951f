// Stand-in for the renamed Netty ProtobufDecoder: parses each frame through the prototype's builder
// (the messages extend the com.google.a stand-in, not com.google.protobuf.MessageLite).
package org.jboss.netty.c.a.c;

import com.google.a.dd;
import com.google.a.eb;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneDecoder;

public class a_2 extends OneToOneDecoder {
	private final eb prototype;

	/**
	 * Takes no extension registry, which Netty's ProtobufDecoder can take.
	 */
	public a_2(eb prototype) {
		this.prototype = prototype;
	}

	@Override
	protected Object decode(ChannelHandlerContext ctx, Channel ch, Object msg) throws Exception {
		if (!(msg instanceof ChannelBuffer))
			return msg;
		ChannelBuffer buf = (ChannelBuffer) msg;
		byte[] data = new byte[buf.readableBytes()];
		buf.readBytes(data);
		return ((dd<?, ?>) prototype.p()).a(data).build();
	}
}
