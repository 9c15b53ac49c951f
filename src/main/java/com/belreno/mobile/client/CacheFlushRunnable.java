/*
 * Plain Runnable that saves unread messages through AppUtils each time it is run.
 */
package com.belreno.mobile.client;

import com.belreno.utils.AppUtils;

class CacheFlushRunnable implements Runnable {
	final NetworkClient client;

	CacheFlushRunnable(NetworkClient client) {
		this.client		= client;
	}

	public void run() {
		AppUtils.saveUnreadMessages();
	}

}
