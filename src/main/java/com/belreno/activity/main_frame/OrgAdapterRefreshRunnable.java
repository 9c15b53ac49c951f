/*
 * Runnable that redraws OrgFragment's list by telling its adapter that the data changed.
 */
package com.belreno.activity.main_frame;

class OrgAdapterRefreshRunnable implements Runnable {
    final OrgFragment owner;
	OrgAdapterRefreshRunnable(OrgFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Must run on the UI thread, as adapter notifications do.
		this.owner.adapter.notifyDataSetChanged();
	}
}
