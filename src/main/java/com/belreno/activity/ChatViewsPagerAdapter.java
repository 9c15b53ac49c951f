/*
 * Pager adapter that serves a prebuilt list of grids from the chat screen, adding a grid to the
 * pager when its page is created and removing it when the page is destroyed; subclasses change
 * only pages().
 */
package com.belreno.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * Pages of the emoticon pager: one grid each.
 */
class ChatViewsPagerAdapter extends PagerAdapter {
	final ChatActivity activity;

	ChatViewsPagerAdapter(ChatActivity activity) {
		this.activity = activity;
	}

	List<GridView> pages() {
		return activity.emotionGrids;
	}

	@Override
	public int getCount() {
		return pages().size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are the views themselves, since instantiateItem returns the grid it added, so
		// identity decides the match.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = pages().get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
