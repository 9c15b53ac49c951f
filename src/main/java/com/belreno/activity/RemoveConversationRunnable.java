package com.belreno.activity;

import com.belreno.model.ShareMessage;

import java.util.Iterator;

/**
 * Removes from the repost adapter's list the first conversation whose recipient equals userId
 * (case-sensitive), using the iterator's own remove, then redraws the list. It touches the
 * adapter, so it belongs on the UI thread.
 */
class RemoveConversationRunnable implements Runnable{
	
	final RepostToConversation activity;
	
	final String userId;
	
	RemoveConversationRunnable(RepostToConversation activity, String userId)
	{
		this.activity = activity;
		this.userId = userId;
	}

    @Override
    public void run() {
        Iterator<ShareMessage> iter = activity.adapter.getConversations().iterator();
        while (iter.hasNext()) {
        	ShareMessage info = iter.next();
            if (info.getRecipient().equals(userId)) {
                iter.remove();
                break;
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
