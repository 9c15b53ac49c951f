package com.belreno.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final CollectActivity activity;

	ReloadClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Delegates to the activity so the button uses the same reload path.
		activity.reload();
	}
}
