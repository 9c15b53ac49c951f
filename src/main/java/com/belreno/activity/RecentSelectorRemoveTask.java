package com.belreno.activity;

import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.AppUtils;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Applies the selection: mode 0 saves the selected users as favorites, other modes save
 * conversations as favorites; either way the saved ones leave the selector's list. Then it finishes.
 */
public class RecentSelectorRemoveTask extends BackgroundTask
{

	final RecentSelectorActivity activity;
	
	int changed = 0;
		
	public RecentSelectorRemoveTask(RecentSelectorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected void doWork()
	{
		if (activity.selectMode == 0)
		{
			// Each selected key is saved as a favorite, and its first matching row is dropped
			// from users.
			for(String conId : activity.selectedUsers.keySet())
			{
				ChatDatabase.getInstance().addFavorite(conId);
				
				for(Conversation conv : activity.users)
				{			
					if (conv.getKey().equals(conId))
					{
						// Break right after removal; continuing the for-each would throw
						// ConcurrentModificationException.
						activity.users.remove(conv);
						break;
					}
				}
				
				changed = 1;
			}
			
			activity.selectedUsers.clear();
		}
		else
		{
			for(Map.Entry<String, ShareMessage> conEntry : activity.selectedConversations.entrySet())
			{
				String conId = conEntry.getKey();
				ShareMessage conversation = conEntry.getValue();
				
				String name = "";
				if (WordMasker.isEmpty(name))
				{
					name = AppUtils.getMessageDigest(conversation, true);
				}

				ChatDatabase.getInstance().setFavoriteName(conId, name);
				
				// Only count 1 conversations also store their recipient names as group members.
				if (conversation.getCount() == 1)
				{
					// Copied into a new list; collectRecipientNames must return non-null here.
					List<String> nameList = new ArrayList<String>(conversation.collectRecipientNames());
					
					ChatDatabase.getInstance().addFavoriteGroup(conId, nameList);
				}
				
				for(ShareMessage conv : activity.conversations)
				{			
					if (WordMasker.equalsIgnoreCase(conv.getRecipient(), conId))
					{
						// Break after removal for the same reason as above.
						activity.conversations.remove(conv);
						break;
					}
				}
				
				changed = 1;
			}
			
			// Clearing the selection also clears the checkboxes on the next refresh.
			activity.selectedConversations.clear();
		}
	}

	@Override
	protected void onDone()
	{

		activity.adapter.notifyDataSetChanged();

		// The toast shows only when at least one entry was handled.
		if (changed == 1)
		{
			Toast.makeText(activity, activity.getString(R.string.str_adding_succ), Toast.LENGTH_SHORT).show();
		}
		
		activity.finish();
	}
}
