/*
 * Schedules a repeating wakeup alarm that fires KeepAliveAlarmReceiver every three minutes, and
 * handles the resulting intents by resetting the network through ServiceManager. getWakeLock
 * registers the alarm and cancelAlarm removes it.
 */
package com.belreno.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeepAliveService extends WakefulIntentService
{
	private static final Logger logger = LoggerFactory.getLogger("SERVI");
	
	public KeepAliveService()
	{
		super("KeepAliveService");
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	protected void processIntent(Intent intent)
	{
		logger.debug("start to send keep alive request to mobile front");
		ServiceManager.getInstance().resetNetwork();
	}

	public static void getWakeLock(Context context)
	{
		// Cancelling first replaces any earlier schedule, so repeated calls never leave two
		// alarms.
		cancelAlarm(context);
		
		logger.debug("regist alarm event");
		
		AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the device.
		// The first alarm fires 180000 ms (3 minutes) from now, then once every 3 minutes.
		alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 180000L, 180000L, createAlarmIntent(context));
	}
	
	public static void cancelAlarm(Context context)
	{
		logger.debug("unregist alarm event");
		((AlarmManager)context.getSystemService( Context.ALARM_SERVICE )).cancel(createAlarmIntent(context));
	}

	private static PendingIntent createAlarmIntent(Context context)
	{
		// The same request code 0 and the same target component make each call yield an equal
		// PendingIntent, which is what lets cancel match the alarm that was set.
		return PendingIntent.getBroadcast(context,  0, new Intent(context, KeepAliveAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
	}
}
