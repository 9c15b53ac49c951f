/*
 * Title row for a top-level org group, built once by OrgGroup.setGroup. It shows the group label
 * with an unfold icon that reflects the expanded state, and sends taps to OrgGroupClickListener,
 * which flips that state.
 */
package com.belreno.activity.main_frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.TransferProgress;

class OrgGroupItem implements OrgItem {
    final OrgFragment owner;
	OrgGroup group;
	@Override
	public int getViewType() {
		// View type 0; OrgUserItem, OrgSubUserItem, OrgDeptItem and OrgSubDeptItem use 1 to 4, so
		// each row kind has its own value.
		return 0;
	}

	@Override
	public int getLayoutId() {
		return R.layout.org_group_item;
	}

	@Override
	public void bindView(View rowView, OrgViewHolder holder) {
		holder.expandIndicator = (ImageView)rowView.findViewById(R.id.org_group_expand_indicator);
		holder.groupTitle = (TextView)rowView.findViewById(R.id.org_group_title);
		
		holder.groupTitle.setText(group.getGroup().getLabel());
		if(this.group.isExpanded()) {
			holder.expandIndicator.setImageBitmap(this.owner.unfoldGoIcon);
		} else {
			holder.expandIndicator.setImageBitmap(this.owner.unfoldIcon);
		}
		
		OrgGroupClickListener listener = new OrgGroupClickListener(this);
		rowView.setOnClickListener(listener);
		rowView.setLongClickable(true);
	}
	
	/**
	 * getter
	 * @return org group data model
	 */
	public TransferProgress getGroupModel() {
		return this.group.getGroup();
	}
	
	/**
	 * constructor
	 * @param owner
	 */
	public OrgGroupItem(OrgFragment owner, OrgGroup group) {
		this.owner = owner;
		this.group = group;
	}
}
