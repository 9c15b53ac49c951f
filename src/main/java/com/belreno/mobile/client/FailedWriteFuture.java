package com.belreno.mobile.client;

import org.jboss.netty.channel.d;
import org.jboss.netty.channel.j;
import org.jboss.netty.channel.k;

class FailedWriteFuture implements j {
	final ChannelManager	manager;
	private Throwable	cause;

	public FailedWriteFuture(ChannelManager manager, Throwable cause) {
		this.manager	= manager;
		this.cause = cause;
	}


	@Override
	public d a() {
		return null;
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public boolean a(Throwable cause) {
		return false;
	}

	@Override
	public j d() {
		return null;
	}

	@Override
	public void a(k listener) {
	}

	@Override
	public void b(k listener) {
	}

}
