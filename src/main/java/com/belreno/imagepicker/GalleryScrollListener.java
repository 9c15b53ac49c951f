/*
 * Pauses the gallery fragment's image loading while the grid flings and resumes it when the grid
 * is idle or being dragged, matching the album screen's listener.
 */
package com.belreno.imagepicker;

import android.widget.AbsListView;

class GalleryScrollListener implements AbsListView.OnScrollListener {
	final GalleryImageFragment fragment;

	GalleryScrollListener(GalleryImageFragment fragment) {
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
