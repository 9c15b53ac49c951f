/*
 * Holds the state of one entry: an index, its ShareMessage item, a Message2 owner and the active
 * flag from Flaggable. Every setter stores its value as given; the index starts at 0 and is never
 * range checked.
 */
package com.belreno.model.store;

import com.belreno.model.Message2;
import com.belreno.model.ShareMessage;

public class NodeState implements Flaggable
{
	private int index;
	private ShareMessage item;
	private Message2 owner;
	private boolean active;

	@Override
	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public ShareMessage getItem()
	{
		return item;
	}

	public void setItem(ShareMessage item)
	{
		this.item = item;
	}

	public Message2 getOwner()
	{
		return owner;
	}

	public void setOwner(Message2 owner)
	{
		this.owner = owner;
	}

}
