/*
 * Closes the attachment panel by hiding the pager and the focus button and showing the plain
 * button again.
 */
package com.belreno.activity;

import android.view.View;

/**
 * The focused attachment button: closes the attachment panel again.
 */
class PanelClickListener implements View.OnClickListener {
	final ChatActivity activity;

	PanelClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.filePager.setVisibility(View.GONE);
		activity.chattingFileFocusButton.setVisibility(View.GONE);
		activity.chattingFileButton.setVisibility(View.VISIBLE);
	}
}
