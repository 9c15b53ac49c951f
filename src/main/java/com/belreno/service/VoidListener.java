/*
 * Argument-less callback that VoidEventDispatcher invokes for each registered listener.
 */
package com.belreno.service;

public interface VoidListener {
	public void onVoidEvent();
}
