/*
 * Runs when a SubGroup header is tapped. It toggles the group, redraws the list and, on opening,
 * requests the online state of its direct users. Unlike the top-level header, it writes nothing
 * into the adapter's checked map.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.model.Conversation;
import com.belreno.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

class SubGroupClickListener implements View.OnClickListener
{
    final SubGroupHeaderItem row;
    
    SubGroupClickListener(SubGroupHeaderItem row)
    {
        this.row = row;
    }
    
    @Override
    public void onClick(View v)
    {
        row.subGroup.setExpanded(!row.subGroup.isExpanded());
        row.activity.deptAdapter.notifyDataSetChanged();
        
        List<String> accounts = new ArrayList<String>();
        for(Conversation user : row.subGroup.users)
        {
            accounts.add(user.getRawName());
        }
        
        // Nothing is sent when collapsing or when the group has no direct users.
        if(accounts.size() > 0 && row.subGroup.isExpanded())
        {
            ServiceManager.getInstance()
                .sendUserStateReq(accounts, row.activity.stateRequestId);
        }
    }
    
}
