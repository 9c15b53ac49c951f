package com.belreno.activity;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
	final CollectDetailActivity activity;

	ForwardClickListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reuses the content text's own click handling (opening the file).
		activity.contentText.performClick();
	}
}
