/*
 * Cancels the logout confirmation dialog and leaves the session as it is.
 */
package com.belreno.activity.main_frame;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
	final LogoutClickListener listener;
	LogoutCancelListener(LogoutClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.cancel();
	}
}
