/*
 * Holds one static partial wake lock shared by all subclasses. Senders call acquireWakeLock before
 * starting the service, and onHandleIntent releases the lock once after processIntent returns.
 * Because the lock is reference counted, each acquire is balanced by one handled intent.
 */
package com.belreno.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public abstract class WakefulIntentService extends IntentService
{
	private static PowerManager.WakeLock wakeLock = null;

	public static void acquireWakeLock(Context ctx)
	{
		getWakeLock(ctx).acquire();
	}

	/**
	 * Synchronized so the lock is created only once across threads; the context is used only for
	 * that first creation.
	 */
	private static synchronized PowerManager.WakeLock getWakeLock(Context ctxt)
	{
		if (wakeLock == null)
		{
			PowerManager mgr = (PowerManager) ctxt
					.getSystemService(Context.POWER_SERVICE);

			wakeLock = mgr
					.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
							"com.belreno.service.WakefulintentService.Static");
			wakeLock.setReferenceCounted(true);
		}

		return (wakeLock);
	}

	public WakefulIntentService(String name)
	{
		super(name);
	}

	@Override
	final protected void onHandleIntent(Intent intent)
	{
		processIntent(intent);
		// The lock is released only after processIntent, so the CPU stays awake for the whole of
		// the work.
		getWakeLock(this).release();
	}

	abstract void processIntent(Intent intent);
}
