/*
 * Receives the boxed Integer from IntegerEventDispatcher, so the value can be null.
 */
package com.belreno.service;

public interface IntegerListener {
	public void onInteger(Integer value);
}
