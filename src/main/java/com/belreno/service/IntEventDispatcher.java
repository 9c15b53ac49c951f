/*
 * Sends an Integer to every IntListener by unboxing it into onInt; any throwable, including one
 * from unboxing a null value, is logged and the loop continues.
 */
package com.belreno.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntEventDispatcher extends ListenerRegistry2<IntListener, Integer>{

	private final Logger logger = LoggerFactory.getLogger("SERVI");

	@Override
	protected void onNotify(IntListener listener, Integer value) {
		try {
			listener.onInt(value);
		} catch (Throwable e) {
			logger.warn("An exception was thrown by " + IntEventDispatcher.class.getSimpleName() + ".", e);
		}
	}

}
