/*
 * Runs the handler the client finds for one received protocol object. A message with no handler is
 * dropped without notice. Any exception, JSONException included, is logged together with the
 * command and is not thrown further.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.service.BizTask;

import org.jboss.netty.channel.Channel;

class ProtocolHandleTask extends BizTask	{
	final NetworkClient	client;
	final ProtocolFactory protocol;
	final Channel channel;
	ProtocolHandleTask(NetworkClient client, String name, final ProtocolFactory req, final Channel channel)	{
		super(name);
		this.client	= client;
		this.protocol	= req;
		this.channel	= channel;
	}

	@Override
	public	void	execute()	{
		try	{
			ProtoHandler h		= client.findHandler(protocol);
			if (h != null)
				h.handle(protocol, channel);
		}
		catch (Exception e)	{
			client.log.error("exception happened when processing req [" + protocol.getCommand() + "] in handleProtocol()", e);
		}
	}
}
