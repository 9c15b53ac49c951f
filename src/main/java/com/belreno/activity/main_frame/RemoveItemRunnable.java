/*
 * Removes the conversation at a fixed position, rebuilds the section index over the shorter list,
 * then refreshes the adapter, all on the UI thread.
 */
package com.belreno.activity.main_frame;

class RemoveItemRunnable implements Runnable {
	final HomeFragment fragment;
	final int position;

	RemoveItemRunnable(HomeFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void run() {
		fragment.conversations.remove(position);
		fragment.buildSectionIndex();
		fragment.conversationAdapter.notifyDataSetChanged();
	}
}
