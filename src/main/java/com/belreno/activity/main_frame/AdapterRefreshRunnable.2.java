package com.belreno.activity.main_frame;

class AdapterRefreshRunnable implements Runnable {
    final OrgFragment owner;
	AdapterRefreshRunnable(OrgFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Must run on the UI thread, as adapter notifications do.
		this.owner.adapter.notifyDataSetChanged();
	}
}
