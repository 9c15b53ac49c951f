package com.belreno.activity;

import android.view.View;

class ClearSearchClickListener2 implements View.OnClickListener {
	final SelChatReceiversActivity activity;

	ClearSearchClickListener2(SelChatReceiversActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
		activity.clearButton.setVisibility(View.INVISIBLE);
		activity.resetSearch();
		new ContactLoadTask(activity).reload(false);
	}
}
