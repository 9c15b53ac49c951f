package com.belreno.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final CollectActivity activity;

	ReloadClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The button shows the current type filter; a tap opens or closes the filter dropdown.
		activity.toggleDropdown();
	}
}
