/*
 * Header row of a DeptGroup. It shows the department label with an expand indicator, and its click
 * listener opens or closes the group.
 */
package com.belreno.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.TransferProgress;

class DeptGroupHeaderItem implements RowItem
{
    final DeptActivity activity;
    DeptGroup node;
    
    @Override
    public int getViewType()
    {
        // View type 0 marks top-level headers. The other row kinds return 1 to 4.
        return 0;
    }
    
    @Override
    public int getLayoutId()
    {
        return R.layout.org_group_item;
    }
    
    public DeptGroupHeaderItem(DeptActivity activity, DeptGroup node)
    {
        this.activity = activity;
        this.node = node;
    }
    
    public TransferProgress getDept()
    {
        return node.getDept();
    }
    
    /**
     * 部门分组的标题行
     */
    @Override
    public void bindView(View convertView, ViewHolder holder)
    {
        holder.expandIcon = (ImageView)convertView.findViewById(R.id.org_group_expand_indicator);
        holder.titleView = (TextView)convertView.findViewById(R.id.org_group_title);
        
        holder.titleView.setText(node.getDept()
            .getLabel());
        
        // The indicator follows the node's current state. HeaderClickListener flips that state and
        // refreshes the adapter, so this bind runs again with the new state.
        if(node.isExpanded())
        {
            holder.expandIcon.setImageBitmap(activity.iconUnfoldGo);
        }
        else
        {
            holder.expandIcon.setImageBitmap(activity.iconUnfold);
        }
        
        // A new listener is attached on every bind, so a reused view always acts on this row's
        // group.
        convertView.setOnClickListener(new HeaderClickListener(this));
        convertView.setLongClickable(true);
    }
}
