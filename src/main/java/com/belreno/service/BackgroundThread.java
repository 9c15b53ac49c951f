/*
 * Keeps one lazily created HandlerThread with a Handler bound to its looper, so callers can post
 * work to it through getHandler. The constructor starts the thread, and shutdown quits the looper,
 * waits briefly for the thread to end and clears the static instance. Because the instance is
 * cleared, the next getInstance call builds and starts a fresh thread.
 */
package com.belreno.service;

import android.os.Handler;
import android.os.HandlerThread;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackgroundThread extends HandlerThread
{
	private static final Logger logger = LoggerFactory
			.getLogger("SERVI");

	private static BackgroundThread instance = null;
	Handler handler;

	public static BackgroundThread getInstance()
	{

		if (instance == null)
		{
			synchronized (BackgroundThread.class)
			{
				if (instance == null)
					instance = new BackgroundThread();
			}
		}

		return instance;
	}

	private BackgroundThread()
	{
		super("RTXBackgroudThread");

		// The thread must be started before getLooper is called, because getLooper waits for a
		// live thread to prepare its looper, and the Handler needs that looper.
		start();

		handler = new Handler(getLooper());
	}

	public Handler getHandler()
	{
		return handler;
	}

	public synchronized void shutdown()
	{
		quit();

		// A thread that joins itself would only sit out the timeout, so the wait is skipped when
		// shutdown runs on this thread; any other caller waits up to 10 seconds.
		if (instance.getId() != Thread.currentThread().getId())
		{
			try
			{
				logger.debug("waiting for RTXBackgroudThread to quit");
				instance.join(10000);
				logger.debug("RTXMobileThread quit");
			}
			catch (InterruptedException e)
			{
				logger.error("RTXBackgroudThread met InterruptedException", e);
			}
		}
		instance = null;
	}

	public static void runTask(final BackgroundTask task)
	{

		// A null task is logged and dropped; any other task has its run method called directly
		// from this thread.
		if (task == null)
			logger.error("task is null");
		else
			task.run();
	}
}
