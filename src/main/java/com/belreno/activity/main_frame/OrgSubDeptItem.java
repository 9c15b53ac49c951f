/*
 * Row for a department nested under an OrgDept. It shows only the label, and a tap opens
 * DeptActivity through DeptClickListener instead of expanding in place. OrgDept creates and caches
 * one per department model.
 */
package com.belreno.activity.main_frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.TransferProgress;

class OrgSubDeptItem implements OrgItem {
    final OrgFragment owner;
	TransferProgress dept;

	@Override
	public int getViewType() {
		// View type 4, distinct from the other row kinds' 0 to 3.
		return 4;
	}

	@Override
	public int getLayoutId() {
		return R.layout.org_sub_dept_item;
	}

	@Override
	public void bindView(View rowView, OrgViewHolder holder) {
		holder.deptIcon = (ImageView) rowView.findViewById(R.id.dept_icon);
		holder.deptName = (TextView) rowView.findViewById(R.id.dept_name_info);

		holder.deptName.setText(dept.getLabel());

		DeptClickListener listener = new DeptClickListener(this);
		rowView.setOnClickListener(listener);
		rowView.setLongClickable(true);
	}

	/**
	 * constructor
	 */
	public OrgSubDeptItem(OrgFragment owner, TransferProgress dept) {
		this.owner = owner;
		this.dept = dept;
	}
	public TransferProgress getDept() {
		return dept;
	}

}
