/*
 * Starts BizService once the device has booted. After this app's own package is replaced, it also
 * starts the service and relaunches the app's launch activity. Every broadcast is logged first.
 */
package com.belreno.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.belreno.mobile.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BootReceiver extends BroadcastReceiver
{
    private final Logger logger = LoggerFactory.getLogger("SERVI");

	@Override
	public void onReceive(Context context, Intent intent)
	{
		logger.info("receive Boot Complete Intent in process:" + android.os.Process.myPid() + " thread:" + Thread.currentThread().getId() + "Action:" +intent.getAction());
		Log.d("com.belreno.mobile", "receive Boot Complete Intent in process:" + android.os.Process.myPid() + " thread:" + Thread.currentThread().getId() + "Action:" +intent.getAction());
		//这里可以判断intent携带的action是否为Intent.ACTION_BOOT_COMPLETED来确定是不是获取到了开机启动完毕的通知
		String action = intent.getAction();
        // Both checks run for every broadcast, but an intent carries one action, so at most one of
        // them matches.
        if (Intent.ACTION_BOOT_COMPLETED.equals(action))
        {
            //makeText与show必须在主线程中显示
            Toast.makeText(context, "com.belreno.mobile boot completed action has got", Toast.LENGTH_LONG).show();

            Intent bootintent = new Intent(context, BizService.class);

            context.startService(bootintent);
        }

        if (Intent.ACTION_PACKAGE_REPLACED.equals(action))
        {
        	// For a package broadcast the data Uri has the form package:name, so the
        	// scheme-specific part is the package name; a broadcast for any other package is
        	// ignored.
        	String package_name = intent.getData().getSchemeSpecificPart();
        	if (package_name.equals(context.getString(R.string.app_package_name)))
        	{
        		Intent start_intent = new Intent(context, BizService.class);
        		context.startService(start_intent);
        		
        		PackageManager pm = context.getPackageManager();
        		final Intent launchintent = new Intent();   
        		
        		try {
	        	    // getLaunchIntentForPackage may return null, and the catch absorbs the
	        	    // resulting exception. FLAG_ACTIVITY_NEW_TASK is needed because a receiver's
	        	    // context has no activity task to start into.
	        	    Intent intentStart = pm.getLaunchIntentForPackage(package_name);    
	        	    intentStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	    context.startActivity(intentStart);    
	        	  } catch (Exception e) {    
	        	    e.printStackTrace();    
	        	  }
        	}
        }
	}
}
