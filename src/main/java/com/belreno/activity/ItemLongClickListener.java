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
		// Passes the long press on to the list as its context menu for this row; a long click of the
		// list itself would build the menu for the row at its top.
		View row = (View) view.getParent().getParent();
		adapter.activity.listView.showContextMenu(row.getX(), row.getY());
		// Returning true consumes the event.
		return true;
	}
}
