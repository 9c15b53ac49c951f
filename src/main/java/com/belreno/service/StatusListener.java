/*
 * Single no-argument callback, run when a status notifier notifies its listeners.
 */
package com.belreno.service;

public interface StatusListener
{
	public void execute();
}
