/*
 * Backs the selector list, showing users when selectMode is 0 and conversations otherwise, taken
 * from the activity's lists, which must be non-null before the adapter is queried. Rows share one
 * layout but bind two ways. User rows show title, phone and a flags-based icon whose tap opens
 * that user's detail; conversation rows show a digest or extra name under a fixed icon whose tap
 * opens the conversation's detail. Check boxes mirror the selection maps, and a row tap passes its
 * position to RecentSelectorItemClickListener.
 */
package com.belreno.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.ConversationTitles;
import com.belreno.model.ShareMessage;
import com.belreno.utils.AppUtils;

class RecentSelectorAdapter extends BaseAdapter
{
	final RecentSelectorActivity activity;
	
    private LayoutInflater inflater = null;
    
    public RecentSelectorAdapter(RecentSelectorActivity activity) {
  		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// selectMode 0 counts users; every other value counts conversations.
		return activity.selectMode == 0 ? activity.users.size() : activity.conversations.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.selectMode == 0 ?  activity.users.get(position) : activity.conversations.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View  view = convertView;
		RecentSelectorViewHolder viewHolder;
		if (inflater == null)
		{
			inflater = LayoutInflater.from(activity);
		}
		
		// Fetched before inflating because the item's type decides how the row is wired.
		Object item = getItem(position);
		if (convertView == null)
		{
			viewHolder = new RecentSelectorViewHolder(this);
			
			view = inflater.inflate(R.layout.sel_receivers_item, null);
			// Conversation items become user rows; any other item is treated as a conversation row
			// and later cast to ShareMessage.
			if (item instanceof Conversation)
			{
				viewHolder.isUser = true;
				
				viewHolder.nameView = (TextView) view.findViewById(R.id.user_name_info);
				viewHolder.positionView = (TextView) view.findViewById(R.id.user_position_info);
				viewHolder.groupIcon = (ImageView) view.findViewById(R.id.org_user_icon);
			}
			else
			{
				viewHolder.isUser = false;
				
				viewHolder.nameView = (TextView) view.findViewById(R.id.user_name_info);
				viewHolder.positionView = null;
				
				viewHolder.orgIcon = (ImageView) view.findViewById(R.id.org_user_icon);
				// Set once when inflated; conversation rows never change this image per item.
				viewHolder.orgIcon.setImageResource(R.drawable.multiple);
			}
			
	    	viewHolder.checkBox = (CheckBox) view.findViewById(R.id.select_cb);
	    	view.setTag(viewHolder);
		}
		else
		{
			viewHolder = (RecentSelectorViewHolder) view.getTag();
			
			// A recycled view bound for the other kind lacks fields this kind needs (conversation
			// rows have no positionView), so a fresh layout is inflated and the same holder is
			// rewired.
			if ( item instanceof Conversation && viewHolder.isUser == false)            // 复用的视图类型不符时重新加载布局
			{
				view = inflater.inflate(R.layout.sel_receivers_item, null);
				viewHolder.isUser = true;
				
				viewHolder.nameView = (TextView) view.findViewById(R.id.user_name_info);
				viewHolder.positionView = (TextView) view.findViewById(R.id.user_position_info);
				viewHolder.groupIcon = (ImageView) view.findViewById(R.id.org_user_icon);
			}
			else if (item instanceof ShareMessage && viewHolder.isUser)
			{
				view = inflater.inflate(R.layout.sel_receivers_item, null);
				viewHolder.isUser = false;
				
				viewHolder.nameView = (TextView) view.findViewById(R.id.user_name_info);
				viewHolder.positionView = null;
				
				viewHolder.orgIcon = (ImageView) view.findViewById(R.id.org_user_icon);
				viewHolder.orgIcon.setImageResource(R.drawable.multiple);
			}
			
	    	// Looked up again because the view may have just been re-inflated above.
	    	viewHolder.checkBox = (CheckBox) view.findViewById(R.id.select_cb);
	    	view.setTag(viewHolder);
		}
		
		if (viewHolder.isUser)
		{
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) viewHolder.nameView.getLayoutParams();				
			// Passing 0 clears the centering rule, which a recycled row may still carry from a
			// conversation row or a phoneless user.
			rl.addRule(RelativeLayout.CENTER_VERTICAL, 0);	//  Removes a vertical centering rule.
			
	    	Conversation usr = (Conversation) item;	    	
	    	String name = ConversationTitles.buildTitle(usr);
	    		
			viewHolder.nameView.setText(name);
			
	    	// getPhone must not be null. An empty phone hides the second line and centres the name
	    	// vertically instead.
	    	if (usr.getPhone().length() > 0)
	    	{
	    		viewHolder.positionView.setVisibility(View.VISIBLE);
	    		viewHolder.positionView.setText(usr.getPhone());
	    	}
	    	else
	    	{
	    		viewHolder.positionView.setVisibility(View.GONE);
				rl.addRule(RelativeLayout.CENTER_VERTICAL);
	    	}
	    	
	    	// Flags 0 picks the first contact image; any other value picks the second.
	    	if (usr.getFlags() == 0)
	    	{
		    	viewHolder.groupIcon.setImageResource(R.drawable.contact_man);
	    	}
	    	else
	    	{
	    		viewHolder.groupIcon.setImageResource(R.drawable.contact_woman);
	    	}
	    	
			// The user key becomes the icon's tag, which ContactIconClickListener reads.
			viewHolder.groupIcon.setTag(usr.getKey());
			viewHolder.groupIcon.setOnClickListener(new ContactIconClickListener(this));
			
	    	// The check state comes from the selection map, not from the recycled box, so reused
	    	// rows show the right state.
	    	viewHolder.checkBox.setChecked(activity.selectedUsers.containsKey(usr.getKey()));
		}
		else
		{
			RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) viewHolder.nameView.getLayoutParams();				
			rl.addRule(RelativeLayout.CENTER_VERTICAL);
			
			ShareMessage usr = (ShareMessage) item;
			// Count 1 shows the message digest and 4 shows the extra's password field; other
			// counts set no text.
			if (usr.getCount() == 1)
			{
				viewHolder.nameView.setText(AppUtils.getMessageDigest(usr, true));
			}
			else if (usr.getCount() == 4)
			{
				viewHolder.nameView.setText(usr.getExtra().getPassword());
			}
			
			// The recipient becomes the icon's tag, which GroupIconClickListener passes on as the
			// item key.
			viewHolder.orgIcon.setTag(usr.getRecipient());
			viewHolder.orgIcon.setOnClickListener(new GroupIconClickListener(this, usr));
    		
	    	viewHolder.checkBox.setChecked(activity.selectedConversations.containsKey(usr.getRecipient()));
		}
		
    	// A new listener per bind captures the current position, so recycled rows toggle the right
    	// item.
    	view.setOnClickListener(new RecentSelectorItemClickListener(activity, position));
    	
		return view;
	}
	

}
