package com.belreno.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that only cancels its dialog, so any cancel listener set on that dialog
 * also runs.
 */
class MutipleInfoCancelListener implements DialogInterface.OnClickListener {

	final MutipleInfoActivity activity;
	
	MutipleInfoCancelListener(MutipleInfoActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {

		dialog.cancel();
	}	
}
