/*
 * Runs a fresh search of collected items. In the background it queries the first page for the
 * search text, filtered by type unless filterType is -1; on the UI thread it replaces the
 * activity's list with the results and shows either the list or the empty view.
 */
package com.belreno.activity;

import android.os.AsyncTask;
import android.view.View;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.cache.CollectItem;

import java.util.List;

class SearchTask extends AsyncTask<Void, Void, Void> {
	final CollectActivity activity;
	private List<CollectItem> results = null;

	SearchTask(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		String condition = activity.searchEdit.getText().toString();
		// Resetting the index here means a later LoadMoreTask starts from the second page, e.g.
		// offset 20 with pageSize 20.
		activity.startIndex = 0;
		if (activity.filterType == -1) {
			results = ChatDatabase.getInstance().getCollectsPage(condition, activity.pageSize, activity.startIndex);
		} else {
			results = ChatDatabase.getInstance().getCollectsByType(activity.filterType, condition, activity.pageSize, activity.startIndex);
		}
		activity.logger.debug("get " + results.size() + " messages");
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		showResults(result);
	}

	protected void showResults(Void result) {
		// 清空原有列表后添加所有新查询结果
		activity.items = results;
		if (activity.items.size() > 0) {
			activity.emptyView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
