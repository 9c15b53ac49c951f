/*
 * Fills the status line of visible picker rows once scrolling stops. For each visible child it
 * maps the child index to a list position and sets that contact's user info text; for example,
 * first visible 20 and child 3 give position 23. Results are kept in the activity's nameCache
 * keyed by contact key, so the database is asked only once per contact. This text replaces the
 * note that ReceiverListAdapter wrote.
 */
package com.belreno.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.cache.ChatDatabase;

class ReceiverScrollListener implements AbsListView.OnScrollListener
{
	final SelChatReceiversActivity activity;

	ReceiverScrollListener(SelChatReceiversActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if(scrollState == SCROLL_STATE_IDLE)
		{
			int first = activity.listView.getFirstVisiblePosition();
			int childCount = activity.listView.getChildCount();
			for(int i=0;i<childCount;i++){
				View v = activity.listView.getChildAt(i);
				TextView posView = (TextView)v.findViewById(R.id.user_position_info);
				int pos = first + i;
				Conversation conv = activity.receiverList.getReceiver(pos);
				if(conv != null)
				{
					String tmp = "";
					String key = conv.getKey();
					if(activity.nameCache.containsKey(key))
					{
						tmp = (String) activity.nameCache.get(key);
					}
					else{
						tmp = ChatDatabase.getInstance().getUserInfoString(conv.getKey());
						activity.nameCache.put(conv.getKey(), tmp);
					}
					posView.setText(tmp);
				}
				
			}
		}
		
	}
}
