/*
 * Receives user-cache results keyed by an id. For the fragment's own sessionId, it takes that
 * batch of user statuses out of the cache and keeps the status of the entry naming the current
 * user, ignoring case. It then posts a state refresh to the main thread, because the refresh
 * touches views.
 */
package com.belreno.activity.main_frame;

import android.os.Handler;
import android.os.Looper;

import com.belreno.mobile.protocol.UserStatus;
import com.belreno.service.IntCallback;
import com.belreno.service.ServiceManager;
import com.belreno.utils.WordMasker;

import java.util.List;

class ContactListListener implements IntCallback {
	final SettingFragment fragment;
	ContactListListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onIntResult(int result) {
		// Results for any other id are ignored, so their batches stay in the cache for whoever
		// requested them.
		if ( fragment.sessionId == result){
			List<UserStatus> users =  ServiceManager.getInstance().getUserCache().removeItems(result);
			for (UserStatus user: users){
				if (WordMasker.equalsIgnoreCase(user.getName(), fragment.currentUser.getRawName())){
					// Stops at the first match. With no match, contactInfo keeps its previous
					// value but the refresh below still runs.
					fragment.contactInfo = user.getStatus();
					break;
				}
				
			}
			
        	Handler mainHandler = new Handler(Looper.getMainLooper());
        	mainHandler.post(fragment.refreshStateTask);
			
		}		
	}
}
