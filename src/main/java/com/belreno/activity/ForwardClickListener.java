package com.belreno.activity;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
	final CollectDetailActivity activity;

	ForwardClickListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reuses the forward button's own click handling.
		activity.forwardButton.performClick();
	}
}
