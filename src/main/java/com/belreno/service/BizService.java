/*
 * Android service that starts the business core when created and stops it when destroyed; it
 * refuses binding and asks to be restarted after being killed.
 */
package com.belreno.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BizService extends Service
{
	private final Logger logger = LoggerFactory.getLogger("SERVI");
	private ServiceManager core = null;

	@Override
	public IBinder onBind(Intent arg0)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		super.onStartCommand(intent, flags, startId);
		// START_STICKY makes the system recreate the service after a kill, which runs onCreate and
		// so startBiz again.
		return Service.START_STICKY;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		logger.info("BizService was created");
		core = ServiceManager.getInstance();
		core.startBiz();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		logger.info("BizService was destroyed");
		
		// core is still null if onCreate never assigned it, and then stopBiz is skipped.
		if (core != null)
		{
			core.stopBiz();
		}
	}
}
