/*
 * Click listener for ContactInfoActivity that opens the cached original image URL for userGuid as
 * the only page, index 0, of the photo pager.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.utils.ImageQuality;
import com.belreno.utils.ImageUtils;

// opens the contact's image in original quality on click
class ContactAvatarClickListener implements View.OnClickListener {

	private ContactInfoActivity activity;

    ContactAvatarClickListener(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = ImageUtils.getCachedImageUrl(activity.userGuid, ImageQuality.original);
		// When the lookup returns null, the click does nothing.
		if (url != null) {
			ActivityNavigator.openPhotoPager(activity, new String[] { url }, 0, false);
		}
	}

}
