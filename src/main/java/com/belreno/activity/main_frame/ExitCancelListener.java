/*
 * Cancels the exit confirmation dialog, so the app keeps running.
 */
package com.belreno.activity.main_frame;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
	final ExitClickListener listener;
	ExitCancelListener(ExitClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.cancel();
	}
}
