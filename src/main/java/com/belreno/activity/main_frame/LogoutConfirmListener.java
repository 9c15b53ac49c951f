/*
 * On confirm, it sends a logout to the service and opens the login screen. It then finishes the
 * host activity so that back navigation does not return to it.
 */
package com.belreno.activity.main_frame;

import android.content.DialogInterface;
import android.content.Intent;

import com.belreno.activity.LoginActivity;
import com.belreno.service.ServiceManager;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutClickListener listener;
	LogoutConfirmListener(LogoutClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		ServiceManager.getInstance().sendLogout();
		Intent intent = new Intent(listener.fragment.getActivity(), LoginActivity.class);  
		listener.fragment.getActivity().startActivity(intent);  
		listener.fragment.getActivity().finish();
		
	}
}
