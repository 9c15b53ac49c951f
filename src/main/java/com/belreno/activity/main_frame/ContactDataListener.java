/*
 * Receives user status replies for the org fragment and stores each user's status in owner.groups
 * under the lowercased name, which is where OrgUserItem reads it.
 */
package com.belreno.activity.main_frame;

import android.os.Handler;
import android.os.Looper;

import com.belreno.mobile.protocol.UserStatus;
import com.belreno.service.IntCallback;
import com.belreno.service.ServiceManager;

import java.util.List;

class ContactDataListener implements IntCallback {

	final OrgFragment owner;

	ContactDataListener(OrgFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onIntResult(int userId) {		
		// Only replies tagged with this fragment's ownerId count, the same id the group and
		// department click listeners pass to sendUserStateReq.
		if (userId == this.owner.ownerId) {
			List<UserStatus> users = ServiceManager.getInstance().getUserCache().removeItems(userId);
			for (UserStatus user : users) {
		    	String name = user.getName().toLowerCase();
		    	this.owner.groups.put(name, user.getStatus());
			}

			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(this.owner.statusListener);//显示最新的组织状态
		}		
	}
	
}
