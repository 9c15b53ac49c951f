/*
 * Calls onReady on each registrant, as PinyinIndexTask does once pinyin data has loaded, and logs
 * whatever a listener throws so later listeners still run.
 */
package com.belreno.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadyEventDispatcher extends ListenerRegistry {
	private final Logger logger = LoggerFactory.getLogger("SERVI");

	@Override
	protected void onNotify(Object listener) {
		dispatchReady((ReadyListener) listener);
	}

	protected void dispatchReady(ReadyListener listener) {
		try {
			listener.onReady();
		} catch (Throwable e) {
			logger.warn("An exception was thrown by " + ReadyListener.class.getSimpleName() + ".", e);
		}
	}

}
