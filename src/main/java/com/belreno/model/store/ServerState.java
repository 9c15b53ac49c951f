/*
 * Pairs a Conversation, stored as server, with the active flag from Flaggable; both are plain
 * settable fields.
 */
package com.belreno.model.store;

import com.belreno.model.Conversation;

public class ServerState implements Flaggable
{
	private Conversation server;
	private boolean active;

	public Conversation getServer()
	{
		return server;
	}

	public void setServer(Conversation server)
	{
		this.server = server;
	}

	@Override
	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}
}
