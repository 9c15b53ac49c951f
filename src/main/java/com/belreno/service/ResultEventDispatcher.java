/*
 * Hands a VersionCheckResult to each ResultListener and logs any throwable, so a failing listener
 * doesn't block the others.
 */
package com.belreno.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResultEventDispatcher extends ListenerRegistry2<ResultListener, VersionCheckResult>{
	private final Logger logger = LoggerFactory.getLogger("SERVI");

	@Override
	protected void onNotify(ResultListener listener, VersionCheckResult result) {
		try {
			listener.onResult(result);
		} catch (Throwable e) {
			logger.warn("An exception was thrown by " + ResultEventDispatcher.class.getSimpleName() + ".", e);
		}
	}

}
