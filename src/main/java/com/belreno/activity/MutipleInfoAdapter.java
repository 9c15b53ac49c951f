/*
 * Backs the member list of MutipleInfoActivity and reads the activity's members list directly on
 * every call, so MutipleInfoLoadTask must have set it before counts are asked. Each row shows the
 * member's title and note and a cached head image with a flags-based default. It picks a top,
 * middle or bottom background by position and stores the member key in the row's view holder,
 * where the row's click listener reads it to open the contact screen.
 */
package com.belreno.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.ConversationTitles;
import com.belreno.utils.ImageUtils;

class MutipleInfoAdapter extends BaseAdapter
{
	final MutipleInfoActivity activity;
	
    private LayoutInflater inflater = null;
    
    public MutipleInfoAdapter(MutipleInfoActivity activity) {
  		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return activity.members.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.members.get(position);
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
		MutipleInfoViewHolder viewHolder;
		// Created lazily on the first getView from the activity, then reused for every later row.
		if (inflater == null)
		{
			inflater = LayoutInflater.from(activity);
		}
		
		if (convertView == null)
		{
			view = inflater.inflate(R.layout.mutiple_info_item, null);
			viewHolder = new MutipleInfoViewHolder(activity);
			 
			viewHolder.orgIcon = (ImageView) view.findViewById(R.id.org_user_icon);
	    	viewHolder.nameView = (TextView) view.findViewById(R.id.user_name_info);
	    	viewHolder.positionView = (TextView) view.findViewById(R.id.user_position_info);
	    	viewHolder.groupIcon = (ImageView) view.findViewById(R.id.group_user_info);
	    	
			 // The holder becomes the row's tag, which is how recycled rows and
			 // MutipleInfoItemClickListener find it again.
			 view.setTag(viewHolder);
		}
		else
		{
			viewHolder = (MutipleInfoViewHolder) convertView.getTag();
		}
		
		if (activity.members == null)
		{
			return null;
		}
		
		Conversation contact = (Conversation) activity.members.get(position);
		if (contact != null)
		{
	
			viewHolder.nameView.setText(ConversationTitles.buildTitle(contact));
	    	viewHolder.positionView.setText(contact.getNote());
	    		    	
	    	int defaultIcon = R.drawable.speak_man ;
	    			
	    	// Any nonzero flags value picks the second default image; zero keeps the first.
	    	if (contact.getFlags() != 0)
	    	{
	    		defaultIcon = R.drawable.speak_woman;
	    	}
	    		
	    	ImageUtils.displayHeadImage(viewHolder.orgIcon, ImageUtils.getCachedImageUrl(contact.getKey()), defaultIcon);
	    
	    	// With three members in TYPE_CONTACT, row 0 gets the top background, row 1 the middle
	    	// and row 2 the bottom. In other types the last row keeps the middle background.
	    	if (position == 0)
	    	{
	    		view.setBackgroundResource(R.drawable.setting_item_top);
	    	}
	    	else
	    	{
	    		view.setBackgroundResource(R.drawable.setting_item_mid);
	    	}
	    	
	    	// This check runs after the top/middle choice, so a single contact row (position 0 is
	    	// also the last) ends up with the bottom background.
	    	if (position == this.getCount() -1 && activity.infoType == MutipleInfoActivity.TYPE_CONTACT)
	    	{
	    		view.setBackgroundResource(R.drawable.setting_item_bottom);
	    	}
	    	
	    	viewHolder.userGuid = contact.getKey();
	    	
	    	// A new listener is attached on each bind; it reads userGuid from the holder just set,
	    	// so a recycled row always opens its current member.
	    	view.setOnClickListener(new MutipleInfoItemClickListener(activity));
		}
		
		return view;
	}

}
