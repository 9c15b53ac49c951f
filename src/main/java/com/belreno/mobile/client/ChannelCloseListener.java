package com.belreno.mobile.client;

import com.belreno.service.TaskThread;

import org.jboss.netty.channel.j;
import org.jboss.netty.channel.k;

class ChannelCloseListener implements k {
	final NetworkClient client;
	ChannelCloseListener(NetworkClient client) {
		this.client = client;
	}

	@Override
	public void a(final j future) {
		TaskThread.runTask(new ChannelCloseTask(this, "OnChannelClose", future));
	}

}
