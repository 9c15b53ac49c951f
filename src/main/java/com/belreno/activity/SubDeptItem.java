/*
 * Row for a department at the deepest loaded level. It shows the department's label, and tapping
 * it opens a new DeptActivity for that department instead of expanding in place.
 */
package com.belreno.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.TransferProgress;

class SubDeptItem implements RowItem
{
    final DeptActivity activity;
    TransferProgress dept;
    
    @Override
    public int getViewType()
    {
        // View type 4 keeps this row apart from the header (0), user (1), sub-user (2) and
        // sub-group header (3) rows.
        return 4;
    }
    
    @Override
    public int getLayoutId()
    {
        return R.layout.org_sub_dept_item;
    }
    
    public SubDeptItem(DeptActivity activity, TransferProgress dept)
    {
        this.activity = activity;
        this.dept = dept;
    }
    
    public TransferProgress getDept()
    {
        return dept;
    }
    
    @Override
    public void bindView(View convertView, ViewHolder holder)
    {
        holder.deptIcon = (ImageView)convertView.findViewById(R.id.dept_icon);
        holder.deptNameView = (TextView)convertView.findViewById(R.id.dept_name_info);
        
        holder.deptNameView.setText(dept.getLabel());
        
        // A new listener is attached on every bind, so a reused view points at this row's
        // department.
        convertView.setOnClickListener(new SubDeptClickListener(this));
        convertView.setLongClickable(true);
    }
}
