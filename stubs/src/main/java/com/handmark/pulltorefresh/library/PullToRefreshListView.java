package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Stand-in for the pull-to-refresh list the organisation tab uses (the library is not on Maven
 * Central): a ListView inside a frame, without the pull header. getRefreshableView() gives the
 * list; j() ends a refresh, which here only redraws the rows.
 */
public class PullToRefreshListView extends FrameLayout {
	private final ListView listView;

	/**
	 * Has no (Context, AttributeSet) constructor, so layout XML cannot inflate this view, as it
	 * can the library's.
	 */
	public PullToRefreshListView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ListView getRefreshableView() {
		return listView;
	}

	/** Ends the refresh (the library's onRefreshComplete). */
	public void j() {
		listView.invalidateViews();
	}
}
