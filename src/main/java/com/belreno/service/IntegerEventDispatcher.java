/*
 * Broadcasts an Integer to IntegerListener registrants and logs listener failures; the boxed
 * value, possibly null, is passed through unchanged.
 */
package com.belreno.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntegerEventDispatcher extends ListenerRegistry2<IntegerListener, Integer> {
	/**
	 * Codes 0 to 3, kept as mutable statics; the dispatch code doesn't interpret them.
	 */
	public static int MODE_NONE = 0;
	public static int MODE_SINGLE = 1;
	public static int MODE_MULTIPLE = 2;
	public static int ORG_DOWNLOAD_FAILED = 3;
	
	private final Logger logger = LoggerFactory.getLogger("SERVI");

	@Override
	protected void onNotify(IntegerListener listener, Integer value) {
		try {
			listener.onInteger(value);
		} catch (Throwable e) {
			logger.warn("An exception was thrown by " + IntegerListener.class.getSimpleName() + ".", e);
		}
	}

}
