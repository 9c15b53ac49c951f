/*
 * Clear button of the name editing screen: replaces the name box's text with an empty string.
 */
package com.belreno.activity;

import android.view.View;

/**
 * Empties the name box.
 */
class ClearNameClickListener implements View.OnClickListener {
	final AlertTeamNameActivity activity;

	ClearNameClickListener(AlertTeamNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.termNameEdit.setText("");
	}
}
