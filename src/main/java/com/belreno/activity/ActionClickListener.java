package com.belreno.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final CollectDetailActivity activity;

	ActionClickListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All state lives in the activity, which plays or stops the collected voice clip.
		activity.toggleVoice();
	}
}
