/*
 * Opens a chat with the tapped user. The chat is skipped when the user's key equals the current
 * user's key ignoring case, so tapping your own row does nothing.
 */
package com.belreno.activity.main_frame;

import android.view.View;

import com.belreno.activity.ChatStarter;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.WordMasker;

class UserClickListener implements View.OnClickListener{
	final OrgUserItem item;
	UserClickListener(OrgUserItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {		
		String userGuid = item.getUser().getKey();
		String myguid = ChatDatabase.getInstance().getCurrentUser().getKey();
		
		if (!WordMasker.equalsIgnoreCase(myguid, ((OrgUserItem)this.item).user.getKey())){
			ChatStarter.startChatWithInfo(this.item.owner.getActivity(), ((OrgUserItem)this.item).user.getKey());
		}			
	}
	
}
