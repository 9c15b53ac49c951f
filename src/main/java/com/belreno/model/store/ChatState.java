/*
 * Holds a ChatRecord together with the active flag required by Flaggable; the record is stored
 * exactly as given, with no checks.
 */
package com.belreno.model.store;

import com.belreno.model.file.ChatRecord;

public class ChatState implements Flaggable
{
	private ChatRecord config;
	private boolean active;

	public ChatRecord getRecord()
	{
		return config;
	}

	public void setRecord(ChatRecord config)
	{
		this.config = config;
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
