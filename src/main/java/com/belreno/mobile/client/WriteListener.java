package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;

import org.jboss.netty.channel.j;
import org.jboss.netty.channel.k;

class WriteListener implements k {
	final ChannelManager	manager;
	final ProtocolFactory	proto;
	WriteListener(ChannelManager manager, ProtocolFactory proto) {
		this.manager	= manager;
		this.proto	= proto;
	}

	@Override
		public void a(j future) {
			manager.logger.debug("the proto:"+proto.getCommand()	+ " was sent to server");
		}

}
