/*
 * Closes the feedback notice dialog when its only button, yes, is pressed.
 */
package com.belreno.activity.main_frame;

import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnClickListener {
	final FeedbackClickListener listener;
	FeedbackDismissListener(FeedbackClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
