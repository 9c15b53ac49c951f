/*
 * Reruns the contact list on every edit of the search bar. Empty text hides the clear button and
 * reloads the full list. Any other text shows the button and starts a ContactSearchTask with the
 * lowercased query. In both cases a running search is cancelled first, so an older search is asked
 * to stop before the next one begins.
 */
package com.belreno.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher2 implements TextWatcher {
	final SelChatReceiversActivity activity;
	private ContactSearchTask searchTask;

	SearchTextWatcher2(SelChatReceiversActivity activity) {
		this.activity = activity;
		searchTask = null;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		String receiver = activity.searchBar.getText().toString();
		if (receiver.length() <= 0) {
			activity.clearButton.setVisibility(View.GONE);
			if (searchTask != null) {
				searchTask.cancel(true);
			}
			new ContactLoadTask(activity).reload(false);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
			if (searchTask != null) {
				searchTask.cancel(true);
			}
			searchTask = new ContactSearchTask(activity);
			searchTask.setQuery(receiver.toLowerCase());
			searchTask.start();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}
}
