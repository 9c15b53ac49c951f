/*
 * Loads the collected item for the activity's collectGuid from the chat database in the
 * background, then on the UI thread binds it into the activity, makes the tag text open the
 * save-tip screen and rebuilds the options menu. If no item is found, the activity is left
 * unbound.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.cache.ChatDatabase;

class LoadDetailTask extends AsyncTask<Void, Void, Void> {
	final CollectDetailActivity activity;

	LoadDetailTask(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadDetail(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showDetail(result);
	}

	protected Void loadDetail(Void... params) {
		activity.collectItem  = ChatDatabase.getInstance().getCollect(activity.collectGuid);
		return null;
	}

	protected void showDetail(Void result) {
		if (activity.collectItem != null) {
			activity.bindDetail();
			activity.tagText.setOnClickListener(new SaveTipClickListener(this));
			activity.supportInvalidateOptionsMenu();
			super.onPostExecute(result);
		}
	}
}
