package com.belreno.activity.main_frame;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import com.belreno.model.cache.ChatDatabase;

/**
 * Swaps the list between conversations and search results as the search action view opens and
 * closes.
 */
class SearchExpandListener implements MenuItemCompat.OnActionExpandListener {
	final HomeFragment fragment;

	SearchExpandListener(HomeFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {// when action bar is searching
		fragment.inSearchMode = true;
		// From here, clicks resolve positions through searchAdapter.
		fragment.listView.setAdapter(fragment.searchAdapter);
		MainActivity2 parentActivity = (MainActivity2) fragment.getActivity();
		// A transparent icon hides the action bar icon while searching.
		parentActivity.getSupportActionBar().setIcon(android.R.color.transparent);
		return true; // Return true to expand action view
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) { // cancel search action bar display
		fragment.searchAdapter.clearResults();
		fragment.listView.setAdapter(fragment.conversationAdapter);
		// Stops a load still running, so late results do not refill the cleared adapter.
		ChatDatabase.getInstance().cancelLoading();
		fragment.inSearchMode = false;
		return true; // Return true to collapse action view
	}
}
