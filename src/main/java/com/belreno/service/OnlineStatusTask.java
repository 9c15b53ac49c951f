/*
 * Periodic background task that rebroadcasts the connection status. Its first run only stamps the
 * time and reschedules in 2 s. Later runs measure the time since lastStatusTime against 2 s and 10
 * s windows and broadcast a status code. They then reschedule in 5 s, in 10 s, or in whatever
 * remains of the 10 s window.
 */
package com.belreno.service;

import android.content.Intent;
import android.util.Log;

import com.belreno.mobile.App;
import com.belreno.utils.ServerConfig;

/**
 * Rebroadcasts the connection status: 0 while online (logged in); otherwise 1 in the first 10 s
 * of a retry and 3 after them, and 3 whenever ServerConfig is initialized.
 */
public class OnlineStatusTask extends BackgroundTask
{
	public static int statusCode;
	/**
	 * Appending the process id ties the action to receivers listening in this process.
	 */
	public final static String STATUS_ACTION = "NotifyOnlineStatusChange" + android.os.Process.myPid();
	public static long lastStatusTime = System.currentTimeMillis();
	long delay = 0;
	boolean initial = true;
	boolean firstRetry = true;

	public OnlineStatusTask(String name)
	{
		super(name);
	}

	@Override
	public void performTask()
	{
		if (initial)
		{
			initial = false;

			lastStatusTime = System.currentTimeMillis();
			runAfter(2000);
		} else
		{
			if (ServerConfig.initialized)
			{
				broadcastStatus(3);
				lastStatusTime = System.currentTimeMillis();

				runAfter(5000);
				return;
			} else
			{
				if (System.currentTimeMillis() - lastStatusTime >= 2000
						&& System.currentTimeMillis() - lastStatusTime < 10000)
				{
					if (!ServerConfig.online)
					{
						broadcastStatus(1);

						if (firstRetry)
						{
							firstRetry = false;
							
							// The first offline retry waits only until the window ends: 3000 ms
							// after the stamp, delay is 10000 - 3000 = 7000 ms.
							delay = 10000 - (System.currentTimeMillis() - lastStatusTime);
						}
						else
						{
							delay = 10000;
						}

						runAfter(delay);
						return;
					} else
					{
						broadcastStatus(0);
					}
				}

				// Also reached when the 2 to 10 s branch found the client online; the elapsed time
				// is then normally still under 10 s, so this check fails.
				if (System.currentTimeMillis() - lastStatusTime >= 10000)
				{
					if (!ServerConfig.online)
					{

						broadcastStatus(3);
						lastStatusTime = System.currentTimeMillis();

						runAfter(5000);
						return;
					} else
					{
						broadcastStatus(0);
					}
				}
			}

			// Each path that gets here without returning (online, or run within 2 s of the stamp)
			// restamps the time and checks again in 10 s.
			lastStatusTime = System.currentTimeMillis();

			runAfter(10000);
		}

	}

	public static void broadcastStatus(int status)
	{
		Log.e("status", String.valueOf(status));
		// statusCode is forced to 0 while online, but the broadcast extra still carries the given
		// status.
		statusCode = status;
		if (ServerConfig.online)
		{
			statusCode = 0;
		}

		Intent broadcast = new Intent(STATUS_ACTION);

		broadcast.putExtra("OnlineStatus", status);
		App.appContext.sendBroadcast(broadcast);
	}
}
