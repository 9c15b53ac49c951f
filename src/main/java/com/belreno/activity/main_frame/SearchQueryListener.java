/*
 * Runs a search on each text change. It stores the raw text as the fragment's current keyword and
 * sends a lower-cased copy to searchConversations.
 */
package com.belreno.activity.main_frame;

import android.support.v7.widget.SearchView;

import com.belreno.utils.WordMasker;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	final HomeFragment fragment;

	SearchQueryListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		fragment.searchKeyword = newText;
		// Empty text clears the results without starting a load; submit returns false so the
		// SearchView keeps its default handling.
		if (WordMasker.isEmpty(newText)) {
			fragment.searchAdapter.clearResults();
			return false;
		}
		fragment.searchConversations(newText.toLowerCase());
		return true;
	}
}
