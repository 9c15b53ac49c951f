/*
 * Notifies ReloadListener registrants and logs anything each one throws; it also buffers shared
 * items and chat messages until a caller drains them.
 */
package com.belreno.service;

import com.belreno.model.Message2;
import com.belreno.model.ShareMessage;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataCacheDispatcher extends ListenerRegistry {
	private List<ShareMessage> pendingItems = new ArrayList<ShareMessage>();
	private List<Message2> pendingMessages = new ArrayList<Message2>();	
	private final Logger logger = LoggerFactory.getLogger("SERVI");
	
	@Override
	protected void onNotify(Object listener) {
		dispatchReload((ReloadListener) listener);
	}

	protected void dispatchReload(ReloadListener listener) {
		try {
			listener.onReload();
		} catch (Throwable e) {
			logger.warn("An exception was thrown by " + ReloadListener.class.getSimpleName() + ".", e);
		}
	}
	
	public void addItems(List<ShareMessage> items){
		pendingItems.addAll(items);
	}
	
	public void addMessages(List<Message2> messages){
		pendingMessages.addAll(messages);
	}
	
	/**
	 * Returns a copy of the buffered items and empties the buffer, so each item is handed out
	 * once; an empty buffer gives an empty list.
	 */
	public List<ShareMessage> drainItems(){
		ArrayList<ShareMessage> results = new ArrayList<ShareMessage>(pendingItems);
		pendingItems.clear();
		return results;
	}
	
	/**
	 * Returns buffered messages whose session id equals key, in insertion order; afterwards both
	 * buffers are emptied, so messages under other keys are gone too.
	 */
	public List<Message2> drainMessagesByKey(String key){
		List<Message2> results = new ArrayList<Message2>();
		for (Message2 message : pendingMessages) {
			if(message.getSessionId().equals(key)){
				results.add(message);
			}
		}
		pendingMessages.clear();
		pendingItems.clear();
		return results;
	}
}
