/*
 * User row shown inside an expanded OrgDept; all binding comes from OrgUserItem, and only the view
 * type and layout differ.
 */
package com.belreno.activity.main_frame;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;

class OrgSubUserItem extends OrgUserItem {
    final OrgFragment owner;
	/**
	 * constructor
	 */
	public OrgSubUserItem(OrgFragment owner, Conversation user) {
		super(owner, user);
		this.owner = owner;
	}
	/**
	 * get view type in the OrgAdapter
	 */
	@Override
	public int getViewType() {
		return 2;
	}

	@Override
	public int getLayoutId() {
		return R.layout.org_sub_user_item;
	}
}
