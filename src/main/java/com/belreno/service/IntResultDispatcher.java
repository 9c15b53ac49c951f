/*
 * Delivers int results to IntCallback registrants and keeps a side table of UserStatus lists keyed
 * by int, filled by putItems and emptied by removeItems.
 */
package com.belreno.service;

import com.belreno.mobile.protocol.UserStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntResultDispatcher extends ListenerRegistry2<IntCallback, Integer>{
	private final Logger logger = LoggerFactory.getLogger("SERVI");

	private Map<Integer, List<UserStatus>> itemCache = new HashMap<Integer, List<UserStatus>>();
	@Override
	protected void onNotify(IntCallback listener, Integer result) {
		try {
			listener.onIntResult(result);
		} catch (Throwable e) {
			logger.warn("An exception was thrown by " + IntResultDispatcher.class.getSimpleName() + ".", e);
		}
	}
	
	/**
	 * A second put under the same key replaces the earlier list.
	 */
	public void putItems(int key, List<UserStatus> items){
		itemCache.put(key, items);
	}
	
	/**
	 * Take-once: returns the stored list and drops the entry, or returns a new empty list when the
	 * key is absent or already taken.
	 */
	public List<UserStatus> removeItems(int key){
		List<UserStatus> list = new ArrayList<UserStatus>();
		if (itemCache.containsKey(key)) {
			list = itemCache.get(key);
			itemCache.remove(key);
		}
		return list;
	}

}
