/*
 * Toggles one row's selection. It finds the row's user or conversation by the position captured at
 * bind time and adds or removes it in the mode's selection map, keyed by user key or recipient. It
 * then updates the confirm button's count and redraws the list so the check boxes follow.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.ShareMessage;

class RecentSelectorItemClickListener implements View.OnClickListener {
	
	final RecentSelectorActivity activity;
	
	/**
	 * Fixed when the row is bound; the adapter attaches a fresh listener on every bind.
	 */
	private int position = 0;
	
	public RecentSelectorItemClickListener(RecentSelectorActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		if (activity.selectMode == 0)
    	{
			Conversation contact = (Conversation) activity.users.get(position);
	    	String conId = contact.getKey();
	    	
	    	if (activity.selectedUsers.containsKey(conId))
	    	{
	    		activity.selectedUsers.remove(conId);
	    	}
	    	else
	    	{
	    		activity.selectedUsers.put(conId, contact);
	    	}    	
	    	
	    	// With three users selected, the button reads the yes text followed by "(3)".
	    	activity.confirmButton.setText(activity.getString(R.string.str_alert_yes) + "(" + activity.selectedUsers.size() + ")");
    	}
    	else
    	{   		
    		ShareMessage conv = (ShareMessage) activity.conversations.get(position);
        	String convId = conv.getRecipient();
        	
        	if (activity.selectedConversations.containsKey(convId))
        	{
        		activity.selectedConversations.remove(convId);
        	}
        	else
        	{
        		activity.selectedConversations.put(convId, conv);
        	}     	
        	
	    	activity.confirmButton.setText(activity.getString(R.string.str_alert_yes) + "(" + activity.selectedConversations.size() + ")");
    	}
		
		// The redraw makes each check box re-read the updated map.
		activity.adapter.notifyDataSetChanged();
	}	    		
}
