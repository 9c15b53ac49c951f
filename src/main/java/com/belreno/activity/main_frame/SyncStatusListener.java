/*
 * Turns sync status events into list refreshes on the main looper.
 */
package com.belreno.activity.main_frame;

import android.os.Handler;
import android.os.Looper;

import com.belreno.service.IntegerEventDispatcher;
import com.belreno.service.IntegerListener;

class SyncStatusListener implements IntegerListener {

	final OrgFragment owner;
	SyncStatusListener(OrgFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onInteger(Integer obj) {
		// Unless the event is MODE_MULTIPLE with refreshed set, the refresh runs after 3000 ms.
		// The else branch refreshes now and clears refreshed, so later events wait again.
		if (obj != IntegerEventDispatcher.MODE_MULTIPLE || !this.owner.refreshed) {
			Handler handler = new Handler(Looper.getMainLooper());
			DelayedRefreshRunnable refresh = new DelayedRefreshRunnable(this);
			handler.postDelayed(refresh, 3000);
		} else {//同步完成后开始刷新组织状态
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new RefreshRunnable(this));
			
			this.owner.service.disconnectIm();
			this.owner.refreshed = false;
		}
	}
}
