/*
 * Listener that ChannelManager.write attaches to every write on a real channel. When the write
 * completes, with or without success, it logs the command at debug level on the manager's logger.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;

import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;

class WriteListener implements ChannelFutureListener {
	final ChannelManager	manager;
	final ProtocolFactory	proto;
	WriteListener(ChannelManager manager, ProtocolFactory proto) {
		this.manager	= manager;
		this.proto	= proto;
	}

	@Override
		public void operationComplete(ChannelFuture future) {
			manager.logger.debug("the proto:"+proto.getCommand()	+ " was sent to server");
		}

}
