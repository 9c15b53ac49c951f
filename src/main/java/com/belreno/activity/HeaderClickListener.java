/*
 * Runs when a top-level department header is tapped. It toggles the group, saves the new state in
 * the adapter's checked map and refreshes the list. On opening, it asks for the online state of
 * the group's direct users.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.model.Conversation;
import com.belreno.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

class HeaderClickListener implements View.OnClickListener
{
    final DeptGroupHeaderItem header;
    
    HeaderClickListener(DeptGroupHeaderItem item)
    {
        this.header = item;
    }
    
    /**
     * 展开、收起部门
     */
    @Override
    public void onClick(View v)
    {
        header.node.setExpanded(!header.node.isExpanded());
        // Stores the state under the department's getProgress value, the same key DeptLoadTask
        // checks.
        header.activity.deptAdapter.setChecked(header.node.getDept()
            .getProgress(), header.node.isExpanded());
        header.activity.deptAdapter.notifyDataSetChanged();
        
        List<String> accounts = new ArrayList<String>();
        for(Conversation user : header.node.users)
        {
            accounts.add(user.getRawName());
        }
        
        // Only direct users are queried here; users inside SubGroups are requested when those
        // SubGroups are opened.
        if(accounts.size() > 0 && header.node.isExpanded())
        {
            ServiceManager.getInstance()
                .sendUserStateReq(accounts, header.activity.stateRequestId);
        }
    }
    
}
