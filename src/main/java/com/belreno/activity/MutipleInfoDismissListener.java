package com.belreno.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses its dialog; unlike cancel, dismiss does not fire the
 * dialog's cancel listener.
 */
class MutipleInfoDismissListener implements DialogInterface.OnClickListener {

	final MutipleInfoActivity activity;
	
	MutipleInfoDismissListener(MutipleInfoActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
