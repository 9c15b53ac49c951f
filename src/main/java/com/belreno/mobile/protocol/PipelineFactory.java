package com.belreno.mobile.protocol;

public class PipelineFactory implements org.jboss.netty.channel.s {
	private org.jboss.netty.channel.at channelFactory = null;
	public PipelineFactory(org.jboss.netty.channel.at channelFactory) {
		this.channelFactory = channelFactory;
	}

	/**
	 * Creates new decoder and encoder instances on every call; only channelFactory is the same
	 * object in every pipeline. Handlers are added in the listed order, decoders before the
	 * handler and encoders after it.
	 */
	@Override
	public org.jboss.netty.channel.q a() {
		org.jboss.netty.channel.q pipeline = org.jboss.netty.channel.x.a();
		pipeline.a("cipherDecoder", new MessageDecoder());
		pipeline.a("frameDecoder", new CompressedFrameDecoder());
		pipeline.a("protobufDecoder", new org.jboss.netty.c.a.c.a_2(ProtocolFactory.create()));
		pipeline.a("handler", channelFactory);
		pipeline.a("cipherEncoder", new DecryptingDecoder());
		pipeline.a("frameEncoder", new CompressedFrameEncoder());
		pipeline.a("protobufEncoder", new org.jboss.netty.c.a.c.b());
		pipeline.a("writeTrace", new WriteLogEncoder());
		return pipeline;
	}

}
