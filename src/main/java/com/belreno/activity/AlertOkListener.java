/*
 * Dialog OK-button listener for the chat screen: a click only dismisses the dialog and takes no
 * other action.
 */
package com.belreno.activity;

import android.content.DialogInterface;

/**
 * OK button of the chat's alert dialogs: closes the dialog.
 */
class AlertOkListener implements DialogInterface.OnClickListener {
	final ChatActivity activity;

	AlertOkListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
