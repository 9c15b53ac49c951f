/*
 * Opens the photo pager with this single image url, starting at index 0 and passing true as its
 * final argument.
 */
package com.belreno.activity;

import android.view.View;

class SingleItemClickListener implements View.OnClickListener {
	final CollectDetailActivity activity;
	final String url;

	SingleItemClickListener(CollectDetailActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openPhotoPager(activity, new String[]{url},0, true);
	}
}
