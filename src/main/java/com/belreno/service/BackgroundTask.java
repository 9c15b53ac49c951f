/*
 * Funnels work onto the single BackgroundThread: run performs the task there, or posts itself when
 * it is called from any other thread, and runAfter posts it with a delay. Both first remove any
 * pending post of this task, so at most one copy waits in the queue.
 */
package com.belreno.service;

import android.os.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BackgroundTask implements Runnable
{
	private final Logger logger = LoggerFactory.getLogger("SERVI");
	private String taskName;

	public BackgroundTask(String taskName)
	{
		this.taskName = taskName;
	}

	@Override
	public final void run()
	{
		BackgroundThread backgroudThread = BackgroundThread.getInstance();
		backgroudThread.getHandler().removeCallbacks(this);

		// Run directly on the background thread, otherwise hand over to it
		if (backgroudThread.getId() == Thread.currentThread().getId())
		{
			logger.debug("---begin to run task:" + taskName);
			performTask();
			logger.debug("---end to run task:" + taskName);
		}
		else
		{
			backgroudThread.getHandler().post(this);
		}
	}

	/**
	 * Each call restarts the delay, so repeated calls run the task once, delayMillis after the
	 * last call.
	 */
	public final void runAfter(long delayMillis)
	{
		Handler handler = BackgroundThread.getInstance().getHandler();

		handler.removeCallbacks(this);

		logger.debug("---will run task:" + taskName + " after "
				+ delayMillis + " million seconds");
		handler.postDelayed(this, delayMillis);
	}

	public abstract void performTask();
}
