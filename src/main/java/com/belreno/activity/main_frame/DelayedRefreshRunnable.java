/*
 * Delayed list-view j() call that is skipped once the fragment is no longer added.
 */
package com.belreno.activity.main_frame;

class DelayedRefreshRunnable implements Runnable {

	final SyncStatusListener owner;

	DelayedRefreshRunnable(SyncStatusListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (this.owner.owner.isAdded()) {
			this.owner.owner.listView.j();
		}
	}

}
