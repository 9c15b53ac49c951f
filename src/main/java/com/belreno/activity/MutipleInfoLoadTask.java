/*
 * Loads what MutipleInfoActivity shows about a conversation, contact group or saved group. In the
 * background it looks up the conversation by conversationGuid; by its kind, or, when none exists,
 * by whether groupGuid names a contact, it sets groupName, infoType and memberGuids, builds a
 * member list and calls loadExtraInfo. onPostExecute hands the list to the activity on the UI
 * thread, refreshes views and adapter, resizes the list view and moves focus to focusView.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.Conversation;
import com.belreno.model.LoginInfo;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.ListViewHelper;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.List;

class MutipleInfoLoadTask extends AsyncTask<Void, Void, Void>
{
	final MutipleInfoActivity activity;
	
	/**
	 * Starts empty, so members becomes an empty list when no branch below assigns one.
	 */
	List<Conversation> list = new ArrayList<Conversation>();
	
	MutipleInfoLoadTask(MutipleInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		ShareMessage conv = ChatDatabase.getInstance().getConversation(activity.conversationGuid);
		
		if (conv == null) // 联系人或收藏的群组
		{
			LoginInfo account = ChatDatabase.getInstance().getContact(activity.groupGuid);
			if (account != null) 
			{
				// The contact's display name is read through getPassword.
				activity.groupName = account.getPassword();
				list = ChatDatabase.getInstance().getUsersByContact(activity.groupGuid);
				activity.infoType = MutipleInfoActivity.TYPE_CONTACT;
			}
			else
			{
				activity.groupName = ChatDatabase.getInstance().getFavoriteName(activity.groupGuid);
				activity.memberGuids = ChatDatabase.getInstance().getFavoriteGroups(activity.groupGuid);
				list = ChatDatabase.getInstance().getUsersByGuids(activity.memberGuids);
				activity.infoType = MutipleInfoActivity.TYPE_DISCUSSION;
			}

		}
		else
		{
			// The kind is chosen by count: 1, 4 and 0 are handled. Any other count leaves the list
			// empty and infoType unchanged, but still loads memberGuids below.
			if (conv.getCount() == 1)	// 讨论组
			{
				activity.groupName = ChatDatabase.getInstance().getFavoriteName(activity.groupGuid);
				
				if (conv.getSecondary() != null)
				{
					// A stored favorite name wins; the secondary's url is used only when that name
					// is empty.
					if (WordMasker.isEmpty(activity.groupName)) {
						activity.groupName = conv.getSecondary().getContent().getUrl();
					}
					list = conv.collectRecipients();
				}
				else
				{
					// Without a secondary message, members come from a search on groupGuid, with
					// the current user appended.
					list = ChatDatabase.getInstance().searchUsers(activity.groupGuid);
					list.add(ChatDatabase.getInstance().getCurrentUser());		
				}
				
				list = ChatDatabase.getInstance().copyUsersWithNames(list);
				activity.infoType = MutipleInfoActivity.TYPE_DISCUSSION;
			}
			else if (conv.getCount() == 4)	// 联系人
			{
				LoginInfo account = ChatDatabase.getInstance().getContact(activity.conversationGuid);
				if (account != null)	
				{
					activity.groupName = account.getPassword();
				}
				
				list = ChatDatabase.getInstance().getUsersByContact(activity.conversationGuid);
				activity.infoType = MutipleInfoActivity.TYPE_CONTACT;
			}
			else if (conv.getCount() == 0)	// 群采
			{
				if (conv.getPrimary() != null)
				{
					list = conv.collectRecipients();
				}
				else
				{
					list = conv.listRecipients(true);
				}

				activity.infoType = MutipleInfoActivity.TYPE_GROUP;
			}
			
			// Runs for every found conversation whatever its kind, replacing any guids set above.
			activity.memberGuids = ChatDatabase.getInstance().getUserGuidList(activity.conversationGuid);
		}
		
		// Called on the background thread, before onPostExecute shows anything.
		activity.loadExtraInfo();
		
		return null;
	}
	   
	@Override
	protected void onPostExecute(Void result)
	{
		
		// Members are swapped in only here, on the UI thread, directly before the adapter is
		// notified.
		activity.members = list;
		activity.refreshViews();
		
		activity.adapter.notifyDataSetChanged();
		
		// The list view's height is recomputed from its rows after the data change.
		ListViewHelper.setListViewHeightBasedOnChildren(activity.memberListView);
		
		activity.focusView.setFocusable(true);
		activity.focusView.setFocusableInTouchMode(true);
		activity.focusView.requestFocus();
	}

}
