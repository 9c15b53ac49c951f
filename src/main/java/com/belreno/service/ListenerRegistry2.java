package com.belreno.service;

import java.util.concurrent.ConcurrentMap;

public abstract class ListenerRegistry2<T, R> {
	protected final ConcurrentMap<T, ListenerRegistry2> listeners = new org.jboss.netty.util.internal.ConcurrentIdentityHashMap<T, ListenerRegistry2>();

	public final void addListener(final T listener) {
		if (listener == null) {
			throw new NullPointerException("addListener");
		}
		listeners.putIfAbsent(listener, this);
	}

	public final void removeListener(final T listener) {
		if (listener == null) {
			throw new NullPointerException("removeListener");
		}
		listeners.remove(listener);

	}

	public final void notifyListeners(R event) {
		for (T listenerInterface : listeners.keySet()) {
			if (listenerInterface != null) {
				onNotify(listenerInterface, event);
			}
		}
	}

	protected abstract void onNotify(T listenerInterface, R event);

}
