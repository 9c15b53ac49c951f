/*
 * Click handler for the search clear button: empties the search bar, hides the button and the
 * keyboard, then reloads the contact list through ContactLoadTask.reload(false).
 */
package com.belreno.activity;

import android.view.View;

class ClearSearchClickListener2 implements View.OnClickListener {
	final SelChatReceiversActivity activity;

	ClearSearchClickListener2(SelChatReceiversActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchBar.setText("");
		activity.clearButton.setVisibility(View.INVISIBLE);
		activity.hideKeyboard();
		new ContactLoadTask(activity).reload(false);
	}
}
