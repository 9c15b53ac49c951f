/*
 * Flattens one department for the list: its direct users first, then each DeptGroup's rows in
 * order. getItemAt turns a list position into a RowItem by walking past the users and then past
 * each group's getCount. getView hands that item to the activity for inflating and binding. The
 * checked map remembers which groups were opened.
 */
package com.belreno.activity;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belreno.model.Conversation;
import com.belreno.model.TransferProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DeptListAdapter extends BaseAdapter
{
    final DeptActivity activity;
    
    private TransferProgress dept = null;
    private List<DeptGroup> nodes = new ArrayList<DeptGroup>();
    private List<Conversation> users = new ArrayList<Conversation>();
    
    private Map<Conversation, RowItem> itemCache = new HashMap<Conversation, RowItem>();
    
    /**
     * Stores expansion state keyed by a department's getProgress value. HeaderClickListener writes
     * it and DeptLoadTask reads it.
     */
    private SparseBooleanArray checked = new SparseBooleanArray();
    
    private LayoutInflater inflater = null;
    
    public DeptListAdapter(DeptActivity activity)
    {
        this.activity = activity;
    }
    
    public void setDept(TransferProgress dept)
    {
        this.dept = dept;
    }
    
    public TransferProgress getDept()
    {
        return this.dept;
    }
    
    /**
     * 属于根部门的直接联系人
     */
    public void setUsers(List<Conversation> list)
    {
        this.users = list;
    }
    
    /**
     * 子部门节点
     */
    public void addNode(DeptGroup node)
    {
        nodes.add(node);
    }
    
    public void setChecked(int row, boolean value)
    {
        checked.put(row, value);
    }
    
    /**
     * A key that was never set reads as false.
     */
    public boolean isChecked(int row)
    {
        return checked.indexOfKey(row) >= 0 ? checked.get(row) : false;
    }
    
    /**
     * Positions 0 to users.size()-1 are root users, and later positions go to the DeptGroups. For
     * example, with 3 users and groups of 1 and 5 rows, position 5 becomes 2, then 1, and returns
     * row 1 of the second group. Any position past the total returns null.
     */
    private RowItem getItemAt(int position)
    {
        RowItem item = null;
        
        do
        {
            if(position < 0 || position >= users.size())
            {
                position -= users.size();
                
                for(DeptGroup node : nodes)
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
            // One UserItem is kept per root user, so the same object comes back on each lookup.
            if(!itemCache.containsKey(user))
            {
                UserItem userItem = new UserItem(activity, user);
                itemCache.put(user, userItem);
            }
            
            item = itemCache.get(user);
        }
        while(false);
        
        return item;
    }
    
    private int getNodeCount()
    {
        int count = 0;
        
        for(DeptGroup node : nodes)
        {
            count += node.getCount();
        }
        
        return count;
    }
    
    @Override
    public int getCount()
    {
        // The count depends on each group's current expansion, so notifyDataSetChanged must follow
        // any toggle.
        return getNodeCount() + users.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return getItemAt(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    // 5种不同ViewType
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RowItem item = getItemAt(position);
        // The inflater is created once, on first use, from the activity.
        if(inflater == null)
        {
            inflater = LayoutInflater.from(activity);
        }
        
        return activity.getRowView(inflater, convertView, item);
    }
    
}
