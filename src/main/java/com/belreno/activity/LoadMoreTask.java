/*
 * Fetches the next page of collected items for the current search text and appends it to the shown
 * list. The start index advances by one page before the query, so with pageSize 20 successive
 * loads ask for offsets 20, 40 and so on.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.cache.CollectItem;

import java.util.List;

class LoadMoreTask extends AsyncTask<Void, Void, Void> {
	final CollectActivity activity;
	private List<CollectItem> results = null;

	LoadMoreTask(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		String condition = activity.searchEdit.getText().toString();
		activity.startIndex = activity.startIndex + activity.pageSize;
		// filterType -1 selects the unfiltered query; any other value is passed on as the type to
		// match.
		if (activity.filterType == -1) {
			results = ChatDatabase.getInstance().getCollectsPage(condition,activity.pageSize, activity.startIndex);
		} else {
			results = ChatDatabase.getInstance().getCollectsByType(activity.filterType, condition, activity.pageSize, activity.startIndex);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		appendResults(result);
	}

	protected void appendResults(Void result) {
		super.onPostExecute(result);
		// results was set in the background step; an empty page adds nothing, but the adapter is
		// still notified.
		if (this.results.size() > 0) {
			activity.items.addAll(this.results);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
