/*
 * Header row of a SubGroup. It shows the department label with a folder icon that reflects
 * expansion, and taps toggle the group through SubGroupClickListener.
 */
package com.belreno.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.TransferProgress;

class SubGroupHeaderItem implements RowItem
{
    final DeptActivity activity;
    SubGroup subGroup;

    @Override
    public int getViewType()
    {
        // View type 3 keeps this row apart from the top-level header (0), which uses a different
        // layout.
        return 3;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.org_dept_item;
    }
    
    public SubGroupHeaderItem(DeptActivity activity, SubGroup subGroup)
    {
        this.activity = activity;
        this.subGroup = subGroup;
    }
    
    public TransferProgress getDept()
    {
        return subGroup.getDept();
    }
    
    @Override
    public void bindView(View convertView, ViewHolder holder)
    {
        holder.deptIcon = (ImageView)convertView.findViewById(R.id.dept_icon);
        holder.deptNameView = (TextView)convertView.findViewById(R.id.dept_name_info);
        
        holder.deptNameView.setText(subGroup.getDept()
            .getLabel());
        
        // Shows iconFolderGo when open and iconFolder when closed. The click listener refreshes
        // the adapter, so this bind runs again with the new state.
        if(subGroup.isExpanded())
        {
            holder.deptIcon.setImageBitmap(activity.iconFolderGo);
        }
        else
        {
            holder.deptIcon.setImageBitmap(activity.iconFolder);
        }
        
        // A new listener is attached on every bind, so a reused view toggles this row's group.
        convertView.setOnClickListener(new SubGroupClickListener(this));
        convertView.setLongClickable(true);
    }
}
