/*
 * Reuses the emoticon pager's paging and swaps in the chat screen's attachment grids as the page
 * list.
 */
package com.belreno.activity;

import android.widget.GridView;

import java.util.List;

/**
 * Pages of the attachment pager: one grid each.
 */
class ChatPanelsPagerAdapter extends ChatViewsPagerAdapter {

	ChatPanelsPagerAdapter(ChatActivity activity) {
		super(activity);
	}

	@Override
	List<GridView> pages() {
		return activity.fileGrids;
	}
}
