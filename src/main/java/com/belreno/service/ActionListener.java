/*
 * Callback with no arguments that ActionDispatcher invokes for each registered listener.
 */
package com.belreno.service;

public interface ActionListener {
	public void onAction();
}
