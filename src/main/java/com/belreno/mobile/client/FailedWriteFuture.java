/*
 * A ChannelFuture that is already done and failed, returned by ChannelManager.write when there is
 * no channel object. Every wait returns at once and timed waits report true. State setters and
 * cancel refuse with false, and getChannel is null, so callers must null-check the channel.
 * addListener never calls its listener, so on this path the outcome is seen only through isSuccess
 * or getCause.
 */
package com.belreno.mobile.client;

import java.util.concurrent.TimeUnit;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;

class FailedWriteFuture implements ChannelFuture {
	final ChannelManager	manager;
	private Throwable	cause;

	public FailedWriteFuture(ChannelManager manager, Throwable cause) {
		this.manager	= manager;
		this.cause = cause;
	}


	@Override
	public Channel getChannel() {
		return null;
	}

	@Override
	public boolean isSuccess() {
		return false;
	}

	@Override
	public boolean setSuccess() {
		return false;
	}

	@Override
	public boolean setFailure(Throwable cause) {
		return false;
	}

	@Override
	public ChannelFuture awaitUninterruptibly() {
		return this;
	}

	@Override
	public void addListener(ChannelFutureListener listener) {
	}

	@Override
	public void removeListener(ChannelFutureListener listener) {
	}

	@Override
	public boolean isDone() {
		return true;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}

	@Override
	public boolean cancel() {
		return false;
	}

	@Override
	public boolean setProgress(long amount, long current, long total) {
		return false;
	}

	@Override
	public ChannelFuture sync() {
		return this;
	}

	@Override
	public ChannelFuture syncUninterruptibly() {
		return this;
	}

	@Override
	public ChannelFuture await() {
		return this;
	}

	@Override
	public boolean await(long timeout, TimeUnit unit) {
		return true;
	}

	@Override
	public boolean await(long timeoutMillis) {
		return true;
	}

	@Override
	public boolean awaitUninterruptibly(long timeout, TimeUnit unit) {
		return true;
	}

	@Override
	public boolean awaitUninterruptibly(long timeoutMillis) {
		return true;
	}

}
