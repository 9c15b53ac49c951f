/*
 * Loads the user guids of one department with getUserGuidsByDept, then starts a group chat with
 * them. An empty list stops quietly, and a list that is too large stops with a toast.
 */
package com.belreno.activity;

import android.widget.Toast;

import com.belreno.model.cache.ChatDatabase;

import java.util.List;

class SessionLoadTask extends BackgroundTask
{
    final DeptActivity activity;
    final int groupId;
    
    List<String> members = null;
    
    SessionLoadTask(DeptActivity activity, int groupId)
    {
        this.activity = activity;
        this.groupId = groupId;
    }
    
    @Override
    protected void doWork()
    {
        members = ChatDatabase.getInstance().getUserGuidsByDept(groupId);
    }
    
    @Override
    protected void onDone()
    {
        // A null or empty result does nothing and shows no message.
        if(members == null || members.size() <= 0)
        {
            return;
        }
        
        // A list of 80 or more shows a toast and no chat starts, while 79 members still go
        // through.
        if(members.size() > 79)
        {
            Toast.makeText(activity, "会话总人数不得多于80个", Toast.LENGTH_SHORT)
                .show();
            return;
        }
        
        if(members == null && members.size() <= 0)
        {
            Toast.makeText(activity, "会话人数不能为0", Toast.LENGTH_SHORT)
                .show();
            return;
        }
        
        ChatStarter.startGroupChat(activity, members);
    }
}
