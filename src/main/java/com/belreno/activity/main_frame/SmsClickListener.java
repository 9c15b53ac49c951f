/*
 * Opens a messaging app addressed to the user through an smsto: URI with ACTION_SENDTO, using the
 * user's getAvatarUrl value as the number.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmsClickListener implements View.OnClickListener {
	
	final OrgUserItem item;

	SmsClickListener(OrgUserItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {	
		Uri uri = Uri.parse("smsto:" + ((OrgUserItem)this.item).user.getAvatarUrl()); 
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri); 
		item.owner.startActivity(intent);
		
	}
	
}
