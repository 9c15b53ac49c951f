package com.belreno.activity.main_frame;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One holder for every row type; each bindView fills only the fields of its own row type.
 */
class OrgViewHolder {
    final OrgFragment owner;
	int position;

	// group view
	ImageView expandIndicator;
	TextView groupTitle;

	// org user view
	ImageView userIcon;
	TextView userName;
	TextView userPosition;
	ImageView smsButton;
	ImageView callButton;
	TextView userState;

	// department view
	ImageView deptIcon;
	TextView deptName;
	
	/**
	 * constructor
	 * @param owner - container of this view holder
	 */
	OrgViewHolder(OrgFragment owner) {
		this.owner = owner;
	}
}
