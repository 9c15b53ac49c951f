package com.belreno.activity;

import android.view.View;

/**
 * Closes the selector by finishing its activity, without applying the selection.
 */
class RecentSelectorCloseListener implements View.OnClickListener {
	
	final RecentSelectorActivity activity;
	
	RecentSelectorCloseListener(RecentSelectorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
