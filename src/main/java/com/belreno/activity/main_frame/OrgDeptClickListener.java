package com.belreno.activity.main_frame;

import android.view.View;

import com.belreno.model.Conversation;
import com.belreno.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

class OrgDeptClickListener implements View.OnClickListener{
	final OrgDeptItem dept;
	OrgDeptClickListener(OrgDeptItem dept) {
		this.dept = dept;
	}

	@Override
	public void onClick(View v) {
		// change expanded state
		this.dept.dept.setExpanded(!this.dept.dept.isExpanded());

		// get the member list
		List<String> members = new ArrayList<String>();
		List<String> guids = new ArrayList<String>();

		for (Conversation user : this.dept.dept.users) {
			members.add(user.getRawName());
			guids.add(user.getKey());
		}

		// send request for obtaining user status
		if (members.size() > 0 && this.dept.dept.isExpanded()) {
			ServiceManager.getInstance().sendUserStateReq(members,this.dept.owner.ownerId);
			this.dept.owner.showUserList(guids);
		}
        
		// invoke an adapter notification to display changes of the group
		this.dept.owner.adapter.notifyDataSetChanged();
	}
}
