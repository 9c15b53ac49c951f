/*
 * Turns a finished close future into a ChannelCloseTask started through TaskThread.runTask, rather
 * than handling it inside the Netty callback itself.
 */
package com.belreno.mobile.client;

import com.belreno.service.TaskThread;

import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;

class ChannelCloseListener implements ChannelFutureListener {
	final NetworkClient client;
	ChannelCloseListener(NetworkClient client) {
		this.client = client;
	}

	@Override
	public void operationComplete(final ChannelFuture future) {
		TaskThread.runTask(new ChannelCloseTask(this, "OnChannelClose", future));
	}

}
