/*
 * Process-wide singleton that owns the single live Netty channel and the RC4 cipher states used on
 * it. setChannel switches channels after closing the old one. write sends a protocol object and
 * blocks until the write completes. setCipherKey creates encoder and decoder states whose
 * positions advance with each feed call. reset drops the channel and all key material together.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.RsaCipher;
import com.belreno.utils.Rc4Cipher;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.FailedChannelFuture;
import org.slf4j.Logger;

public class ChannelManager {
	private	static	ChannelManager instance  = new  ChannelManager();
	public static ChannelManager getInstance() {
		return instance;
	}

	private	Channel	channel;
	final	Logger	logger	= org.slf4j.LoggerFactory.getLogger("SERVI");
	private	RsaCipher session = null;
	private Rc4Cipher encoder = null;
	private Rc4Cipher decoder = null;
	private byte[] cipherKey = null;
	private ChannelManager() {
	}

	/**
	 * A different channel replaces the old one only after the old one has finished closing.
	 * Passing the current channel again changes nothing.
	 */
	public synchronized void setChannel(Channel channel) {
		if (this.channel == null)
			this.channel = channel;
		else if (this.channel != channel)
		{
			this.channel.close().awaitUninterruptibly();
			this.channel	= channel;
		}
	}

	public synchronized void reset() {
		channel = null;
		encoder = null;
		decoder = null;
		cipherKey = null;
		session = null;
	}

	/**
	 * Blocks the caller until the write completes. When not connected it returns an already failed
	 * future instead of throwing. That future is Netty's FailedChannelFuture if a channel object
	 * still exists, otherwise FailedWriteFuture, because there is no channel to attach.
	 */
	public ChannelFuture write(final ProtocolFactory proto) {
		logger.debug("prepare to write proto:" + proto.getCommand()	+ " to server");
		ChannelFuture f = null;

		if (isConnected()) {
			f = channel.write(proto);
			WriteListener	listen = new WriteListener(this, proto);
			f.addListener(listen);
			f.awaitUninterruptibly();
		}
		else if (channel != null) 
			f = new FailedChannelFuture(channel, new Exception("channel was not connected"));
		else
			f = new FailedWriteFuture(this, new Exception("channel was not connected"));

		return f;
	}

	/**
	 * Compares channel ids, not object identity. A null on exactly one side gives false.
	 */
	public boolean isSameChannel(Channel c) {
		if ((c == null && channel != null) || (c != null && channel == null))
			return false;
		return channel.getId() == c.getId();
	}

	public boolean isConnected() {
		return (channel != null && channel.isConnected());
	}

	public synchronized void setCipherKey(byte[] key) {
		encoder = null;
		decoder = null;
		encoder = new Rc4Cipher(key);
		decoder = new Rc4Cipher(key);
		cipherKey = key;
	}

	/**
	 * Encrypts data with a fresh RC4 state of the session key, so the two stream states stay in step
	 * with the server.
	 */
	public synchronized boolean encryptData(byte[] input) {
		if (cipherKey == null)
			return false;
		new Rc4Cipher(cipherKey).crypt(input);
		return true;
	}

	/**
	 * Returns false without touching the bytes when no key has been set. Otherwise it encrypts in
	 * place and moves the encoder's stream position forward.
	 */
	public synchronized boolean feedEncoder(byte[] input)  {
		boolean ret = true;
		if (encoder != null)
			encoder.crypt(input);
		else	
			ret = false;
		return ret;
	}

	public synchronized boolean feedDecoder(byte[] input) {
		boolean ret = true;
		if (decoder != null)
			decoder.crypt(input);
		else
			ret = false;

		return ret;
	}

	public RsaCipher getSession() {
		return session;
	}

	public void setSession(RsaCipher se) {
		session = se;
	}
}
