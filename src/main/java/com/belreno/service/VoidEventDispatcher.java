/*
 * Casts each registrant to VoidListener and calls onVoidEvent, logging rather than rethrowing
 * whatever the callback throws.
 */
package com.belreno.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoidEventDispatcher extends ListenerRegistry {
	private final Logger logger = LoggerFactory.getLogger("SERVI");

	@Override
	protected void onNotify(Object listener) {
		dispatchVoid((VoidListener) listener);
	}

	protected void dispatchVoid(VoidListener listener) {
		try {
			listener.onVoidEvent();
		} catch (Throwable e) {
			logger.warn("An exception was thrown by " + VoidListener.class.getSimpleName() + ".", e);
		}
	}

}
