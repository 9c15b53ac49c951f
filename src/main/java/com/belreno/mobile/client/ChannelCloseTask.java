/*
 * Handles a closed channel only when it is the channel ChannelManager currently holds. In that
 * case it disconnects the client and runs the relogin task at once. The close of an older, already
 * replaced channel is ignored.
 */
package com.belreno.mobile.client;

import com.belreno.service.BizTask;

import org.jboss.netty.channel.ChannelFuture;

class ChannelCloseTask extends BizTask	{
	final ChannelCloseListener listener;
	final ChannelFuture future;

	ChannelCloseTask(ChannelCloseListener listener, String name, final ChannelFuture future) {
		super(name);
		this.listener	= listener;
		this.future	= future;
	}

	@Override
	public	void	execute() {
		if (ChannelManager.getInstance().isSameChannel(future.getChannel())) {
			listener.client.log.debug("connection was disconnected by server, try to log in right now");
			listener.client.disconnect();
			listener.client.reloginTask.run();
		}
	}

}
