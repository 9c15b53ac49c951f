/*
 * Closes the invite notice dialog when its only button, yes, is pressed.
 */
package com.belreno.activity.main_frame;

import android.content.DialogInterface;

class InviteDismissListener implements DialogInterface.OnClickListener {
	final InviteClickListener listener;
	InviteDismissListener(InviteClickListener listener){
		this.listener = listener;
	}
	

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
