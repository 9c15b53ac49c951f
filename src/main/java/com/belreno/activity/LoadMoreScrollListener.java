/*
 * Triggers paging: when scrolling comes to rest with the last row visible, a LoadMoreTask fetches
 * the next page.
 */
package com.belreno.activity;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final CollectActivity activity;

	LoadMoreScrollListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
	        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// Example: with 20 rows, stopping with row index 19 on screen loads more, while a
				// stop in the middle of the list does nothing.
				if (activity.listView.getLastVisiblePosition() == (activity.listView.getCount() - 1)) {
					new LoadMoreTask(activity).execute(null, null, null);
				}
	            break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
