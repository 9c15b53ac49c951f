/*
 * Runs on the UI thread after a delete: drops the item at the listener's stored position, notifies
 * the adapter, and shows the empty view instead of the list once no items remain.
 */
package com.belreno.activity;

import android.view.View;

class RemoveAfterDeleteRunnable implements Runnable {
	final ItemOptionsListener parent;

	RemoveAfterDeleteRunnable(ItemOptionsListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.items.remove(parent.position);
		parent.activity.adapter.notifyDataSetChanged();
		if (parent.activity.items.size() > 0) {
			parent.activity.emptyView.setVisibility(View.GONE);
			parent.activity.listView.setVisibility(View.VISIBLE);
		} else {
			parent.activity.emptyView.setVisibility(View.VISIBLE);
			parent.activity.listView.setVisibility(View.GONE);
		}
	}
}
