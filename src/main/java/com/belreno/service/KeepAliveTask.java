/*
 * Task-thread job that sends a keep-alive through imManager while holding a partial wake lock.
 * runNow takes the lock and dispatches the task, and execute releases the lock after keepAlive
 * returns.
 */
package com.belreno.service;

import android.content.Context;
import android.os.PowerManager;

import com.belreno.mobile.App;

class KeepAliveTask extends BizTask
{
	final ServiceManager service;
	private PowerManager.WakeLock wakeLock = null;
	
	public KeepAliveTask(ServiceManager service)
	{
		super("KeepAliveTask");
		this.service = service;
	}
	
	public void runNow()
	{
		acquireWakeLock();
		super.run();
	}
	
	private void acquireWakeLock()
	{
		if (wakeLock == null)
		{
			PowerManager pm = (PowerManager)App.appContext.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "KeepAliveLock");  
			
			wakeLock.setReferenceCounted(true);
		}
		
		// Reference counting is on, so acquiring only when the lock is not held keeps the count at
		// one; the single release in execute then frees it.
		if (!wakeLock.isHeld())
		{
			wakeLock.acquire();
			service.logger.debug("KeepAlive WakeLock was acquired");
		}
	}
	
	private void releaseWakeLock()
	{
		if (wakeLock != null)
		{
			if (wakeLock.isHeld())
			{
				wakeLock.release();
				service.logger.debug("KeepAlive WakeLock was released");
			}
		}
	}
	
	@Override
	public void execute()
	{
		service.imManager.keepAlive();
		
		// The release happens only if keepAlive returns normally.
		releaseWakeLock();
	}
}
