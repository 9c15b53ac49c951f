/*
 * Handles the user-state reply for ContactInfoActivity, matched when the result id equals
 * sessionType, which ContactInfoLoadTask uses as that request's id.
 */
package com.belreno.activity;

import com.belreno.mobile.protocol.UserStatus;
import com.belreno.service.IntCallback;
import com.belreno.service.ServiceManager;
import com.belreno.utils.WordMasker;

class ContactInfoDataListener implements IntCallback {

	private ContactInfoActivity activity;

	ContactInfoDataListener(ContactInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onIntResult(int requestId) {
		if (activity.sessionType == requestId) {
			// Takes the statuses returned for the request and keeps the first whose name matches
			// the contact's raw name ignoring case. If none match, presence is unchanged;
			// conversationListener is posted either way.
			for (UserStatus userStatus : ServiceManager.getInstance().getUserCache().removeItems(requestId)) {
				if (WordMasker.equalsIgnoreCase(userStatus.getName(), activity.userInfo.getRawName())) {
					activity.presence = userStatus.getStatus();
					break;
				}
			}
			
			activity.runOnUiThread(activity.conversationListener);
		}
	}
}
