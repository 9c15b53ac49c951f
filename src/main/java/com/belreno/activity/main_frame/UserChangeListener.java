/*
 * Reacts to group-cache events that carry a request id. When the id matches the fragment's last
 * user-info request, it reloads currentUser from ChatDatabase and posts a header refresh to the
 * main thread.
 */
package com.belreno.activity.main_frame;

import android.os.Handler;
import android.os.Looper;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.IntListener;

class UserChangeListener implements IntListener {
	final SettingFragment fragment;
	UserChangeListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onInt(int requestId) {
		if (fragment.requestId == requestId) {
			fragment.currentUser = ChatDatabase.getInstance().getCurrentUser();
			// If the reload finds no user, no refresh is posted and the header is not redrawn.
			if (fragment.currentUser == null) {
				return;
			}
			
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(fragment.refreshHeaderTask);
		}

	}
	
}
