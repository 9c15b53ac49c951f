/*
 * Opens ContactInfoActivity for the user whose avatar was tapped, passing the user's key as the
 * "userGuid" extra; OrgUserItem attaches this listener only to the avatar icon.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;

import com.belreno.activity.ContactInfoActivity;

class UserInfoClickListener implements View.OnClickListener{
	final OrgUserItem item;

	UserInfoClickListener(OrgUserItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(item.owner.getActivity(), ContactInfoActivity.class);
		intent.putExtra("userGuid", ((OrgUserItem)this.item).user.getKey());
		item.owner.startActivity(intent);
		
	}
	
}
