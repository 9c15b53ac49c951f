/*
 * Empties the search box, hides the clear button and starts a fresh SearchTask, so the list shows
 * results for an empty query.
 */
package com.belreno.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
	final CollectActivity activity;

	ClearSearchClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
		activity.clearSearchButton.setVisibility(View.INVISIBLE);
		new SearchTask(activity).execute(null, null, null);
	}
}
