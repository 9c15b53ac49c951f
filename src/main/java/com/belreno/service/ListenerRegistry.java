package com.belreno.service;

import java.util.concurrent.ConcurrentMap;

/**
 * Listeners are stored as map keys, so adding the same listener twice keeps one entry.
 */
public abstract class ListenerRegistry<T>
{
	protected final ConcurrentMap<T, ListenerRegistry> listeners = new org.jboss.netty.util.internal.ConcurrentIdentityHashMap<T, ListenerRegistry>();
	
	/**
	 * Null is rejected because listeners are used as map keys.
	 */
	public final void addListener(T listener)
	{
		if (listener == null)
		{
			throw new NullPointerException("addListener");
		}
		listeners.putIfAbsent(listener, this);
	}

	public final void removeListener(T listener)
	{
		if (listener == null)
		{
			throw new NullPointerException("removeListener");
		}
		listeners.remove(listener);
	}
	
	public final void notifyListeners()
	{
		for (T listener : listeners.keySet()) {
			if (listener != null) {
				onNotify(listener);
			}
		}
	}

	protected abstract void onNotify(T listener);
}
