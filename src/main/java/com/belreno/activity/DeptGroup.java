/*
 * Represents one top-level sub-department, flattened into list rows: a header row, then its direct
 * users, then the rows of each SubGroup. DeptListAdapter calls getCount and getItem with a
 * position local to this group. When the group is collapsed, only the header row exists. Row
 * objects are cached per user, so repeated getView calls get the same object back.
 */
package com.belreno.activity;

import com.belreno.model.Conversation;
import com.belreno.model.TransferProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DeptGroup
{
    final DeptActivity activity;
    
    private TransferProgress dept;
    List<Conversation> users;
    
    /**
     * The header is created in setDept, so getItem returns null for position 0 until setDept has
     * run.
     */
    private DeptGroupHeaderItem header;
    
    private boolean expanded;
    
    private List<SubGroup> subDepts;
    /**
     * Keeps one UserItem per user, so each lookup returns the same row object.
     */
    private Map<Conversation, RowItem> itemCache;
    
    DeptGroup(DeptActivity activity)
    {
        this.activity = activity;
        
        dept = null;
        header = null;
        expanded = false;
        users = new ArrayList<Conversation>();
        subDepts = new ArrayList<SubGroup>();
        itemCache = new HashMap<Conversation, RowItem>();
    }
    
    public TransferProgress getDept()
    {
        return dept;
    }
    
    public void setSubDepts(List<SubGroup> list)
    {
        subDepts = list;
    }
    
    public void setDept(TransferProgress dept)
    {
        this.dept = dept;
        this.header = new DeptGroupHeaderItem(activity, this);
    }
    
    public void setUsers(List<Conversation> list)
    {
        this.users = list;
    }
    
    /**
     * When expanded, the count is 1 header plus each SubGroup's own count plus the direct users.
     * For example, 2 users and 3 collapsed SubGroups give 1 + 3 + 2 = 6. When collapsed, the count
     * is just the header.
     */
    public int getCount()
    {
        if(expanded)
        {
            int n = 1;
            for(SubGroup node : subDepts)
            {
                n += node.getCount();
            }
            
            return n + users.size();
        }
        else
        {
            return 1;
        }
    }
    
    public boolean isExpanded()
    {
        return expanded;
    }
    
    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }
    
    /**
     * Positions are local to this group and follow getCount's layout. Any position past the end
     * returns null.
     */
    public RowItem getItem(int position)
    {
        RowItem result = null;
        
        do
        {
            if(position >= getCount())
            {
                break;
            }
            
            if(position == 0)
            {
                result = header;
                break;
            }
            
            // Skips the header row. Users come before SubGroups here, even though getCount adds
            // them in the other order.
            position -= 1;
            if(position >= users.size())
            {
                position -= users.size();
                
                // Walks the SubGroups, subtracting each one's count. For example, with 2 users and
                // 3 collapsed SubGroups, position 4 becomes 3, then 1, then 0, and returns the
                // second SubGroup's header.
                for(SubGroup node : subDepts)
                {
                    if(position >= node.getCount())
                    {
                        position -= node.getCount();
                        continue;
                    }
                    
                    return node.getItem(position);
                }
                
                break;
            }
            
            Conversation user = users.get(position);
            if(!itemCache.containsKey(user))
            {
                UserItem item = new UserItem(activity, user);
                itemCache.put(user, item);
            }
            
            result = itemCache.get(user);
        }
        while(false);
        
        return result;
    }
}
