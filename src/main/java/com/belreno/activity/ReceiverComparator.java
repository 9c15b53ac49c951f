/*
 * Orders contacts in the receiver picker: selected contacts first, then those in allContacts, then
 * favorites, and finally by raw name through ChineseStringComparator.
 */
package com.belreno.activity;

import com.belreno.model.Conversation;

import java.util.Comparator;
import java.util.Map;

class ReceiverComparator implements Comparator
{
	final SelChatReceiversActivity activity;

	ReceiverComparator(SelChatReceiversActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareConversations((Conversation)o1, (Conversation)o2);
	}

	public int compareConversations(Conversation u1, Conversation u2)
	{
		int result = 0;
		
		result = compareByMembership(u1, u2, activity.selectedContacts);
		if(result != 0)
		{
			return result;
		}
		
		result = compareByMembership(u1, u2, activity.allContacts);
		if(result != 0)
		{
			return result;
		}
		
		result = compareByMembership(u1, u2, activity.favoriteContacts);
		if(result != 0)
		{
			return result;
		}
		
		result = ChineseStringComparator.compareStrings(u1.getRawName(), u2.getRawName());
		return result;
	}

	/**
	 * Returns -1 when only u1's key is in the map and 1 when only u2's is, so members sort ahead;
	 * a selected u1 against an unselected u2 gives -1. Equal membership gives 0, which falls
	 * through to the next rule.
	 */
	private int compareByMembership(Conversation u1, Conversation u2, Map<String, Conversation> list)
	{
		boolean i1 = list.containsKey(u1.getKey());
		boolean i2 = list.containsKey(u2.getKey());
		if(i1 != i2)
		{
			return i1? -1 : 1;
		}
		return 0;
	}
}
