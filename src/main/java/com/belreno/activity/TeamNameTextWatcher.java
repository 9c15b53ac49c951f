/*
 * Text watcher that toggles the clear button after every edit of the name box.
 */
package com.belreno.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the name box has text.
 */
class TeamNameTextWatcher implements TextWatcher {
	final AlertTeamNameActivity activity;

	TeamNameTextWatcher(AlertTeamNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after any change, including a setText from code, so emptying the box from code
		// hides the button too.
		activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
