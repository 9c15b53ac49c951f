package com.belreno.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final CollectDetailActivity activity;

	ActionClickListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All state lives in the activity, which shows the options for the current item.
		activity.showOptions();
	}
}
