/*
 * Dialog button listener for ContactInfoActivity that cancels its dialog whichever button was
 * pressed.
 */
package com.belreno.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	private ContactInfoActivity activity;

    CancelDialogListener(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
