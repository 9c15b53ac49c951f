/*
 * Receives an int result, which IntResultDispatcher delivers to each registered callback.
 */
package com.belreno.service;

public interface IntCallback {
	public void onIntResult(int result);
}
