/*
 * Dialog button handler for GeneralSettingActivity that only cancels the dialog; onClick never
 * uses the stored activity.
 */
package com.belreno.activity;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
	final GeneralSettingActivity activity;
	
	CancelDialogListener2(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
