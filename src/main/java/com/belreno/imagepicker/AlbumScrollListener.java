/*
 * Pauses the fragment's thumbnail loading while the album grid is flinging and resumes it as soon
 * as the grid is idle or being dragged.
 */
package com.belreno.imagepicker;

import android.widget.AbsListView;

class AlbumScrollListener implements AbsListView.OnScrollListener {
	final AlbumFragment fragment;

	AlbumScrollListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			fragment.imageLoader.setPauseWork(true);
		} else {
			fragment.imageLoader.setPauseWork(false);
		}
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	
}
