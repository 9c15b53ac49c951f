/*
 * Confirms exiting the app. It sends a logout, runs and clears the registered shutdown work, then
 * kills the app's own process.
 */
package com.belreno.activity.main_frame;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.belreno.mobile.App;
import com.belreno.mobile.ShutdownRegistry;
import com.belreno.service.BizService;
import com.belreno.service.ServiceManager;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final ExitClickListener listener;
	ExitConfirmListener(ExitClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		  // Logout and shutdown work have to come first, since nothing in this process survives
		  // the kill on the next steps.
		  ServiceManager.getInstance().sendLogout();
          ShutdownRegistry.getInstance().runAndClear();               
          Process.killProcess(Process.myPid());
          Intent lIntent = new Intent(App.appContext, BizService.class);
 		  App.appContext.stopService(lIntent);
		
	}
}
