/*
 * Toggles a top-level org group open or shut, stores the new state in the adapter's checked map
 * under the group id, and redraws the list. When the group opens, it also asks the service for the
 * live status of the group's direct users.
 */
package com.belreno.activity.main_frame;

import android.view.View;

import com.belreno.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

class OrgGroupClickListener implements View.OnClickListener {

	final OrgGroupItem header;

	OrgGroupClickListener(OrgGroupItem header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		// change expanded state
		this.header.group.setExpanded(!this.header.group.isExpanded());
		this.header.owner.adapter.setChecked(this.header.group.getGroup().getProgress(), this.header.group.isExpanded());

		// invoke an adapter notification to display changes of the group
		this.header.owner.adapter.notifyDataSetChanged();
                
		List<String> members = new ArrayList<String>();
		List<String> guids = new ArrayList<String>();

		for (com.belreno.model.Conversation user : this.header.group.users) {
			members.add(user.getRawName());
			guids.add(user.getKey());
		}

		// Nothing is requested when the group collapses or has no direct users; users inside its
		// departments are not included.
		if (members.size() > 0 && this.header.group.isExpanded()) {
			ServiceManager.getInstance().sendUserStateReq(members,this.header.owner.ownerId);//根据部门用户去请求好友在线状态		    
			this.header.owner.showUserList(guids);            
		}
	}

}
