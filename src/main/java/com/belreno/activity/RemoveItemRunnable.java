/*
 * Removes the item at a fixed position and shows the list or the empty view depending on what
 * remains. The position must still be in range, or List.remove throws IndexOutOfBoundsException.
 */
package com.belreno.activity;

import android.view.View;

class RemoveItemRunnable implements Runnable {
	final CollectActivity activity;
	final int position;

	RemoveItemRunnable(CollectActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		activity.items.remove(position);
		activity.adapter.notifyDataSetChanged();
		if (activity.items.size() > 0) {
			activity.emptyView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
	}
}
