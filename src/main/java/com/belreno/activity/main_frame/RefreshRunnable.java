/*
 * Calls j() on the fragment's list view right away, without DelayedRefreshRunnable's isAdded
 * check.
 */
package com.belreno.activity.main_frame;

class RefreshRunnable implements Runnable {

	final SyncStatusListener owner;

	RefreshRunnable(SyncStatusListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.listView.j();
	}

}
