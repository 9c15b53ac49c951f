/*
 * Treats every event it receives from ListenerRegistry as a Job and runs it, logging any Throwable
 * so that one failing job does not escape.
 */
package com.belreno.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobExecutor extends ListenerRegistry
{
	private final Logger logger = LoggerFactory.getLogger("SERVI");

	@Override
	protected void onNotify(Object event)
	{
		// The cast sits outside the try block, so an event that is not a Job throws
		// ClassCastException to the notifier.
		runJob((Job)event);
	}
	
	protected void runJob (Job job)
	{
		try
		{
			job.execute();
		}
		catch (Throwable e)
		{
			logger.warn("An exception was thrown by " + JobExecutor.class.getSimpleName() + ".", e);
		}
	}
}
