/*
 * Called with no arguments when DataCacheDispatcher notifies its registrants.
 */
package com.belreno.service;

public interface ReloadListener {
	public void onReload();
}
