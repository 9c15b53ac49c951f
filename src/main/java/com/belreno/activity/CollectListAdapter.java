/*
 * Adapts the activity's items list to a list view: count, items and positions come straight from
 * that list, so changes to it only show after notifyDataSetChanged. Each row is bound to its item
 * and given a long-click handler on its content.
 */
package com.belreno.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class CollectListAdapter extends BaseAdapter {
	final CollectActivity activity;
	private LayoutInflater inflater = null;
	private Context context;

	public CollectListAdapter(CollectActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift when an item before it is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row view is made on every call rather than reusing convertView; its tag holds the
		// position, and a long press on its content opens the list's context menu.
		CollectListItemView itemView = new CollectListItemView(activity);
		itemView.bindData(activity.items.get(position));
		itemView.setTag(position);
		itemView.getContent().setOnLongClickListener(new ItemLongClickListener(this));
		return itemView;
	}
}
