/*
 * Holds the picker's current contact rows by position for ReceiverListAdapter. It starts as an
 * empty list so size is 0 before loading, and setReceivers replaces the list reference itself.
 */
package com.belreno.activity;

import com.belreno.model.Conversation;

import java.util.ArrayList;
import java.util.List;

class ReceiverList
{
	final SelChatReceiversActivity activity;
	private List<Conversation> receivers;

	ReceiverList(SelChatReceiversActivity activity)
	{
		this.activity = activity;
		receivers = new ArrayList<Conversation>();
	}

	public int size()
	{
		return receivers.size();
	}
	
	public Conversation getReceiver(int position){
		return receivers.get(position);
	}

	public void setReceivers(List<Conversation> receivers)
	{
		this.receivers = receivers;
	}
   
}
