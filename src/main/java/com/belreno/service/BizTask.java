/*
 * Base for work that must run on the single TaskThread. run either executes the task there or
 * reposts itself to that thread's handler, runAfter schedules it after a delay, and stop cancels
 * pending runs and calls the onStop hook. Subclasses supply execute.
 */
package com.belreno.service;

import android.os.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BizTask implements Runnable
{
	private final Logger logger = LoggerFactory.getLogger("SERVI");
	private String taskName = null;

	public BizTask(String name)
	{
		taskName = name;
	}

	@Override
	public final void run()
	{
		TaskThread thread = TaskThread.getInstance();
		
		// Dropping queued copies first means each call leaves at most one pending run of this
		// task.
		thread.getHandler().removeCallbacks(this);
		
		if (thread.getId() == Thread.currentThread().getId()) 
		{
			logger.debug("---begin to run task:" + taskName);
			execute();
			logger.debug("---end to run task:" + taskName);
		}
		else
		{
			thread.getHandler().post(this);
		}
	}

	public final void runAfter(long paramInt)
	{
		TaskThread thread = TaskThread.getInstance();
		Handler handler = thread.getHandler();
		handler.removeCallbacks(this);
		
		logger.debug("---will run task:" + taskName + " after " + paramInt + " million seconds");
		// The delay is in milliseconds; any pending run is replaced, not added to.
		handler.postDelayed(this, paramInt);
	}
	
	public final void stop()
	{
		TaskThread thread = TaskThread.getInstance();
		Handler handler = thread.getHandler();
		handler.removeCallbacks(this);

		onStop();
		
		logger.debug("---task:" + taskName + " was stopped");
	}
	
	protected void onStop()
	{
		
	}

	public abstract void execute();
}
