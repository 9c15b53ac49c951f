/*
 * Holds a LoginInfo target, an active flag and a growing list of names; addName appends in call
 * order and keeps duplicates.
 */
package com.belreno.model.store;

import com.belreno.model.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupState implements Flaggable
{	
	private LoginInfo target;
	private boolean active;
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
	
	/**
	 * Returns the field's own list, so changes a caller makes to it show up here.
	 */
	public List<String> getNames()
	{
		return names;
	}

	public LoginInfo getTarget()
	{
		return target;
	}

	public void setTarget(LoginInfo target)
	{
		this.target = target;
	}
	
	public void addName(String e)
	{
		names.add(e);
	}
}
