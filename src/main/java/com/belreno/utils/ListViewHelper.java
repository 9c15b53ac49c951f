/*
 * Measures every row the adapter would build and writes the total into the list's layout params.
 */
package com.belreno.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Sizing of a ListView placed inside a ScrollView. */
public class ListViewHelper {
	/** Sets the list's height to the sum of its rows and dividers, so that it shows every row. */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// A fresh view is made for each row, and measure(0, 0) asks for its natural size.
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Three 50 px rows with 1 px dividers give 152; an empty adapter gives 0.
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
