/*
 * Receives the boolean value that BooleanEventDispatcher broadcasts to each registered listener.
 */
package com.belreno.service;

public interface BooleanListener {
	public void onBoolean(boolean value);
}
