/*
 * Builds a fresh Netty pipeline on each call: three decoding-side handlers, the application
 * handler, then four encoding-side handlers. Netty passes inbound events from first to last and
 * outbound events from last to first. Inbound data therefore meets cipherDecoder, frameDecoder,
 * protobufDecoder and then handler. Writes meet writeTrace, protobufEncoder, frameEncoder and
 * cipherEncoder in that order.
 */
package com.belreno.mobile.protocol;

public class PipelineFactory implements org.jboss.netty.channel.ChannelPipelineFactory {
	private org.jboss.netty.channel.SimpleChannelUpstreamHandler channelFactory = null;
	public PipelineFactory(org.jboss.netty.channel.SimpleChannelUpstreamHandler channelFactory) {
		this.channelFactory = channelFactory;
	}

	@Override
	public org.jboss.netty.channel.ChannelPipeline getPipeline() {
		org.jboss.netty.channel.ChannelPipeline pipeline = org.jboss.netty.channel.Channels.pipeline();
		pipeline.addLast("cipherDecoder", new MessageDecoder());
		pipeline.addLast("frameDecoder", new CompressedFrameDecoder());
		pipeline.addLast("protobufDecoder", new org.jboss.netty.c.a.c.a_2(ProtocolFactory.create()));
		// The same handler instance from the constructor goes into every pipeline, so any state it
		// keeps is shared by all channels.
		pipeline.addLast("handler", channelFactory);
		pipeline.addLast("cipherEncoder", new CipherEncoder());
		pipeline.addLast("frameEncoder", new CompressedFrameEncoder());
		pipeline.addLast("protobufEncoder", new org.jboss.netty.c.a.c.b());
		pipeline.addLast("writeTrace", new WriteLogEncoder());
		return pipeline;
	}

}
