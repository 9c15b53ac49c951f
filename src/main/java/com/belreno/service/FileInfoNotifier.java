/*
 * Hands a FileInfo event to each registered FileListener, catching and logging any throwable so
 * one failing listener doesn't stop the rest.
 */
package com.belreno.service;

import com.belreno.utils.FileInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileInfoNotifier extends ListenerRegistry2<FileListener, FileInfo> {
	private final Logger logger = LoggerFactory.getLogger("SERVI");
	
	@Override
	protected void onNotify(FileListener listenerInterface, FileInfo event) {
		try {
			listenerInterface.onFileUpdate(event);
		} catch (Throwable e) {
			logger.warn("An exception was thrown by " + FileInfoNotifier.class.getSimpleName() + ".", e);
		}
	}

}
