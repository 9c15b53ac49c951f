/*
 * Holds a ShareMessage item, an active flag and a growing list of names; addName appends in call
 * order and keeps duplicates.
 */
package com.belreno.model.store;

import com.belreno.model.ShareMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageState implements Flaggable
{
	private boolean active;
	private ShareMessage item;
	private List<String> names = new ArrayList<String>();
	
	@Override
	public boolean isActive()
	{
		return active;
	}
	
	public void setActive(boolean active)
	{
		this.active = active;
	}
	
	public ShareMessage getItem()
	{
		return item;
	}
	
	public void setItem(ShareMessage item)
	{
		this.item = item;
	}
	
	/**
	 * Returns the field's own list, so changes a caller makes to it show up here.
	 */
	public List<String> getNames()
	{
		return names;
	}
	
	public void addName(String e)
	{
		names.add(e);
	}

}
