/*
 * On each keep-alive alarm broadcast, takes a wake lock through WakefulIntentService and then
 * starts KeepAliveService.
 */
package com.belreno.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeepAliveAlarmReceiver extends BroadcastReceiver
{
    private final Logger logger = LoggerFactory.getLogger("SERVI");

	@Override
	public void onReceive(Context context, Intent intent)
	{
		logger.debug("received alarm event");
		
		WakefulIntentService.acquireWakeLock(context);
		context.startService(new Intent(context, KeepAliveService.class));
	}
}
