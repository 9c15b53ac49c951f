/*
 * Fills the selector's list in the background. Mode 0 loads users from recent conversations who
 * are not yet favorites; other modes load count-1 conversations not yet saved. The lists are
 * assigned on the background thread, and onPostExecute only tells the adapter to redraw.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.Conversation;
import com.belreno.model.IdentityInfo;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class RecentSelectorLoadTask extends AsyncTask<Void, Void, Void> {
	
	final RecentSelectorActivity activity;
	
	RecentSelectorLoadTask(RecentSelectorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		
		if (activity.selectMode == 0)
		{
	    	activity.users = loadContacts();
		}
		else
		{   		
	    	activity.conversations = loadGroups();
		}
		
    	return null;
	}
	   
	@Override
	protected void onPostExecute(Void result) {		
		
		activity.adapter.notifyDataSetChanged();
		
	}

	private List<Conversation> loadContacts() {
		List<Conversation> contacts = new ArrayList<Conversation>();
		
		// Seeded with existing favorite keys, so favorites and users already added are both
		// skipped.
		Set<String> oriUsers = new HashSet<String>();
		
		List<Conversation> oldUsers = ChatDatabase.getInstance().getFavoriteUsers();	
		for(Conversation org : oldUsers)
		{
			oriUsers.add(org.getKey());
		}
		
		// 取出最近的消息
		List<ShareMessage> convList = ChatDatabase.getInstance().getConversations();
		activity.logger.debug("get " + convList.size() + " Conversations");
		
		String name = ChatDatabase.getInstance().getCurrentUser().getKey();
		
		for(ShareMessage conversation : convList)
		{
			// Only count-0 conversations contribute users.
			if (conversation.getCount() != 0)
			{
				continue;
			}
			
			List<String> accoutns = conversation.collectRecipientNames();
			for(String account : accoutns)
			{
				// The current user is skipped ignoring case, while the set lookup is
				// case-sensitive. An account that shows up in two conversations is added once.
				if (!oriUsers.contains(account) && (!WordMasker.equalsIgnoreCase(account, name)))
				{
					oriUsers.add(account);
					
					// 联系人
					Conversation resource = ChatDatabase.getInstance().getUserByAccount(account);
					contacts.add(resource);
				}
			}
		}
		
		return contacts;
	}

	private List<ShareMessage> loadGroups() {
		
		List<ShareMessage> groups = new ArrayList<ShareMessage>();
		
		// Seeded with saved entry guids, so already-saved conversations are left out.
		Set<String> oriUsers = new HashSet<String>();
		
		List<IdentityInfo> oldUsers = ChatDatabase.getInstance().getFavoriteEntries();
		for(IdentityInfo org : oldUsers)
		{
			oriUsers.add(org.getGuid());
		}
		
		// 取出最近的消息
		List<ShareMessage> convList = ChatDatabase.getInstance().getConversations();
		activity.logger.debug("get " + convList.size() + " Conversations");
		
		for(ShareMessage conversation : convList)
		{
			String key = conversation.getRecipient();
			switch(conversation.getCount()) 
			{
				// Only count-1 conversations are offered; 4, 0 and any other count are skipped.
				case 1:	// 讨论组
						// Each recipient appears at most once, even when several conversations
						// share it.
						if (!oriUsers.contains(key))
						{
							oriUsers.add(key);
							
							groups.add(conversation);
						}
					break;
			    case 4:
			    case 0:	// 群采
			    default:
			        break;
			}
		}
		
		return groups;
	}

}
