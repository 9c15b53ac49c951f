/*
 * Click handler that empties the activity's selectedContacts map and calls refresh, so the list
 * redraws with those checkboxes cleared.
 */
package com.belreno.activity;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {
	final SelChatReceiversActivity activity;

	ClearSelectionClickListener(SelChatReceiversActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedContacts.clear();
		activity.refresh();
	}
}
