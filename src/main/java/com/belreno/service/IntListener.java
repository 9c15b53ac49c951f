/*
 * Receives a primitive int from the notifications of IntEventDispatcher.
 */
package com.belreno.service;

public interface IntListener {
	public void onInt(int value);
}
