/*
 * Represents a second-level department inside a DeptGroup, flattened into rows: its header, then
 * its direct users, then one row per child department. DeptGroup adds this getCount to its own and
 * forwards getItem with a local position. Row objects are built on first request and kept in maps,
 * so each redraw gets the same item back. A SubGroup starts collapsed, and only
 * SubGroupClickListener changes that.
 */
package com.belreno.activity;

import com.belreno.model.Conversation;
import com.belreno.model.TransferProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SubGroup
{
    final DeptActivity activity;
    
    private TransferProgress dept;
    List<Conversation> users;
    
    private boolean expanded;
    
    private List<TransferProgress> subDepts;
    /**
     * Header and child-department rows share this map; the header is stored under this group's own
     * dept.
     */
    private Map<Conversation, RowItem> userItems;
    private Map<TransferProgress, RowItem> deptItems;
    
    SubGroup(DeptActivity activity)
    {
        this.activity = activity;
        
        // Starts with an empty TransferProgress, so getDept never returns null before setDept.
        dept = new TransferProgress();
        expanded = false;
        users = new ArrayList<Conversation>();
        subDepts = new ArrayList<TransferProgress>();
        userItems = new HashMap<Conversation, RowItem>();
        deptItems = new HashMap<TransferProgress, RowItem>();
    }
    
    public boolean isExpanded()
    {
        return expanded;
    }
    
    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }
    
    public TransferProgress getDept()
    {
        return dept;
    }
    
    public void setUsers(List<Conversation> users)
    {
        this.users = users;
    }
    
    public void setSubDepts(List<TransferProgress> depts)
    {
        this.subDepts = depts;
    }
    
    public void setDept(TransferProgress dept)
    {
        this.dept = dept;
    }
    
    /**
     * Child departments count one row each because they do not expand here. For example, 2 users
     * and 3 child departments give 1 + 2 + 3 = 6 when open.
     */
    public int getCount()
    {
        if(expanded)
        {
            return 1 + users.size() + subDepts.size();
        }
        else
        {
            return 1;
        }
    }
    
    /**
     * 给出某个位置行项目
     */
    public RowItem getItem(int position)
    {
        RowItem item = null;
        
        do
        {
            if(position >= getCount())
            {
                break;
            }
            
            if(position == 0)
            {
                if(!deptItems.containsKey(dept))
                {
                    SubGroupHeaderItem subHeader = new SubGroupHeaderItem(activity, this);
                    deptItems.put(dept, subHeader);
                }
                item = deptItems.get(dept);
                break;
            }
            
            // Skips the header row.
            position -= 1;
            if(position < users.size())
            {
                Conversation user = users.get(position);
                if(!userItems.containsKey(user))
                {
                    SubUserItem userItem = new SubUserItem(activity, user);
                    userItems.put(user, userItem);
                }
                
                item = userItems.get(user);
                break;
            }
            
            // The remaining positions index the child departments. For example, with 2 users,
            // position 4 becomes 3, then 1, giving subDepts.get(1).
            position -= users.size();
            TransferProgress subDept = subDepts.get(position);
            if(!deptItems.containsKey(subDept))
            {
                SubDeptItem subDeptItem = new SubDeptItem(activity, subDept);
                deptItems.put(subDept, subDeptItem);
            }
            
            item = deptItems.get(subDept);
        }
        while(false);
        
        return item;
    }
}
