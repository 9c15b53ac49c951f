/*
 * Starts a chat with the tapped user through ChatStarter.startChatWithInfo. If
 * WordMasker.equalsIgnoreCase finds the row's key equal to the current user's key, the tap does
 * nothing.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.model.Conversation;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.WordMasker;

class UserClickListener implements View.OnClickListener
{
    final UserItem item;
    
    UserClickListener(UserItem item)
    {
        this.item = item;
    }
    
    @Override
    public void onClick(View v)
    {
        ChatDatabase cache = ChatDatabase.getInstance();
        Conversation me = cache.getCurrentUser();
        if(WordMasker.equalsIgnoreCase(me.getKey(), item.getUser().getKey()))
        {
            return;
        }
        
        ChatStarter.startChatWithInfo(item.activity, item.getUser().getKey());
    }
}
