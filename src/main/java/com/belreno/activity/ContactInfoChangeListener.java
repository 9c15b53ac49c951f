/*
 * Reacts only to the id of the activity's pending info request, which ContactInfoLoadTask sets. It
 * reloads the user and name from ChatDatabase on the calling thread, then posts infoListener to
 * the UI thread.
 */
package com.belreno.activity;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.IntListener;

class ContactInfoChangeListener implements IntListener {

	private ContactInfoActivity activity;

    ContactInfoChangeListener(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInt(int userId) {
		if (activity.infoRequestId == userId) {
			activity.userInfo = ChatDatabase.getInstance().getUserByAccount(activity.userGuid);
			activity.deptName = ChatDatabase.getInstance().getUserNameById(activity.userGuid);
			activity.runOnUiThread(activity.infoListener);
		}
	}

}
