/*
 * Registry of StatusListener objects that runs each one's execute on notify. It catches and logs
 * any Throwable, so one failing listener does not stop the rest.
 */
package com.belreno.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatusNotifier extends ListenerRegistry
{
	private final Logger logger = LoggerFactory.getLogger("SERVI");
	
	@Override
	protected void onNotify(Object listener)
	{
		dispatch((StatusListener) listener);
	}

	protected void dispatch(StatusListener listener)
	{
		try
		{
			listener.execute();
		} catch (Throwable e)
		{
			logger.warn("An exception was thrown by " + FileInfoNotifier.class.getSimpleName() + ".", e);
		}
	}
}
