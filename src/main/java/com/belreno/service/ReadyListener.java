/*
 * Called through ReadyEventDispatcher once the pinyin data has finished loading.
 */
package com.belreno.service;

public interface ReadyListener {
	public void onReady();
}
