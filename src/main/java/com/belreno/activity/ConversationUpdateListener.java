/*
 * Receives an id from a service callback. When it equals the activity's messageId, it looks
 * through the UserStatus list cached under that id for the first receiver's status.
 */
package com.belreno.activity;

import com.belreno.mobile.protocol.UserStatus;
import com.belreno.service.IntCallback;
import com.belreno.service.ServiceManager;

import java.util.List;

class ConversationUpdateListener implements IntCallback {
		final ChatActivity activity;
		ConversationUpdateListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void onIntResult(int result) {
        	if(result == activity.messageId) {
        		List<UserStatus>ros = ServiceManager.getInstance().getUserCache().removeItems(result);
        		Boolean gotRecord = false;
        		for(UserStatus ro:ros) {
        			// Names are compared ignoring case against the first receiver's raw name, and
        			// the first match wins.
        			if(ro.getName().equalsIgnoreCase(activity.receivers.get(0).getRawName())) {
        				activity.conversationService = ro.getStatus();
        				gotRecord = true;
        				break;
        			}
        		}
        		// viewHelper is handed to the UI thread only when a matching status was found.
        		if(gotRecord) activity.runOnUiThread(activity.viewHelper);
        	}
        }
}
