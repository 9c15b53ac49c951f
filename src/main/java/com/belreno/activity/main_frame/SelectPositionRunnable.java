/*
 * Restores a list selection captured before an adapter refresh; HomeFragment.notifyAndScroll posts
 * it to the list.
 */
package com.belreno.activity.main_frame;

class SelectPositionRunnable implements Runnable {
	final HomeFragment fragment;
	final int position;

	SelectPositionRunnable(HomeFragment fragment, int selection) {
		this.fragment = fragment;
		this.position = selection;
	}

	@Override
	public void run() {
		fragment.listView.setSelection(position);
	}
}
