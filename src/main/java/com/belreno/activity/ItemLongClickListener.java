package com.belreno.activity;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
	final CollectListAdapter adapter;

	ItemLongClickListener(CollectListAdapter activity) {
		this.adapter = activity;
	}

	@Override
	public boolean onLongClick(View view) {
		view.setTag("Test");
		// Passes the long press on to the list so its own long-click handling runs.
		adapter.activity.listView.performLongClick();
		// Returning true consumes the event.
		return true;
	}
}
