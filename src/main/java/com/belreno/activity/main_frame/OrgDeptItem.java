/*
 * Header row for a department inside an expanded org group, showing the department label with an
 * open or closed folder icon; a tap toggles the department through OrgDeptClickListener. OrgDept
 * creates one per department and caches it, so the same item is rebound each time the list
 * redraws.
 */
package com.belreno.activity.main_frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.TransferProgress;

class OrgDeptItem implements OrgItem {
    final OrgFragment owner;
    OrgDept dept;
	@Override
	public int getViewType() {
		return 3;
	}

	@Override
	public int getLayoutId() {
		return R.layout.org_dept_item;
	}

	@Override
	public void bindView(View rowView, OrgViewHolder holder) {
		holder.deptIcon = (ImageView)rowView.findViewById(R.id.dept_icon);
		holder.deptName = (TextView)rowView.findViewById(R.id.dept_name_info);

		holder.deptName.setText(dept.getModel().getLabel());
		if(dept.isExpanded()) {
			holder.deptIcon.setImageBitmap(this.owner.folderGoIcon);
		} else {
			holder.deptIcon.setImageBitmap(this.owner.folderIcon);
		}

		// A new listener on each bind replaces whatever a recycled row held for its previous item.
		OrgDeptClickListener listener = new OrgDeptClickListener(this);
		rowView.setOnClickListener(listener);
		rowView.setLongClickable(true);
	}
	
	/**
	 * getter
	 * @return dept data model
	 */
	public TransferProgress getDept() {
		return this.dept.getModel();
	}
	
	/**
	 * constructor
	 * @param owner
	 */
	public OrgDeptItem(OrgFragment owner, OrgDept dept) {
		this.owner = owner;
		this.dept = dept;
	}

}
