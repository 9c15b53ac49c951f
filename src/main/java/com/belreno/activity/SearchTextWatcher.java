/*
 * Re-runs the search after every edit of the search box: the clear button is hidden when the text
 * is empty and shown otherwise, and any earlier search is cancelled before a new SearchTask
 * starts.
 */
package com.belreno.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final CollectActivity activity;
	private SearchTask searchTask;

	SearchTextWatcher(CollectActivity activity) {
		this.activity = activity;
		searchTask = null;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (activity.searchEdit.getText().toString().length() <= 0) {
			activity.clearSearchButton.setVisibility(View.GONE);
		} else {
			activity.clearSearchButton.setVisibility(View.VISIBLE);
		}
		// Cancelling the earlier task keeps its onPostExecute from running, so an older query's
		// results cannot replace newer ones.
		if (searchTask != null)
			searchTask.cancel(true);
		searchTask = new SearchTask(activity);
		searchTask.execute(null, null, null);
	}
}
