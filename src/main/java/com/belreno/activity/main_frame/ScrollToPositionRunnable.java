/*
 * Selects a position captured at construction on the fragment's inner ListView, so the scroll can
 * be posted to run later.
 */
package com.belreno.activity.main_frame;

import android.widget.ListView;

class ScrollToPositionRunnable implements Runnable {
	
	final OrgFragment owner;
	final int position;

	ScrollToPositionRunnable(OrgFragment owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		ListView view = (ListView) this.owner.listView.getRefreshableView();
		view.setSelection(this.position);
	}

}
