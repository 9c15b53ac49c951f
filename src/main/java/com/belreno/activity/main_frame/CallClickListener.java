/*
 * Opens the dialer with a tel: URI built from the user's getAvatarUrl value; ACTION_DIAL fills in
 * the number without placing the call.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener {
	
	final OrgUserItem item;

	CallClickListener(OrgUserItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {	
		Uri uri = Uri.parse("tel:" + ((OrgUserItem)this.item).user.getAvatarUrl()); 
		Intent intent = new Intent(Intent.ACTION_DIAL, uri); 
		item.owner.startActivity(intent);
		
	}	
}
