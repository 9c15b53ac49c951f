/*
 * Delivers an argument-less action to every registered listener, logging anything a callback
 * throws instead of passing it on.
 */
package com.belreno.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActionDispatcher extends ListenerRegistry {

	private final Logger logger = LoggerFactory.getLogger("SERVI");
	
	@Override
	protected void onNotify(Object listener) {
		// A registered object that isn't an ActionListener fails this cast, which is outside the
		// try block.
		dispatchAction((ActionListener) listener);
	}

	protected void dispatchAction(ActionListener listener) {
		try {
			listener.onAction();
		} catch (Throwable e) {
			logger.warn("An exception was thrown by " + ActionListener.class.getSimpleName() + ".", e);
		}
	}
}
