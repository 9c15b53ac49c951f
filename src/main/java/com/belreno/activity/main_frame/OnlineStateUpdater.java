/*
 * Runs on the main thread. It stores the new online flag in the fragment, then redraws the state
 * line from it.
 */
package com.belreno.activity.main_frame;

class OnlineStateUpdater implements Runnable {
	final OnlineStateListener listener;
	final boolean online;
	OnlineStateUpdater(OnlineStateListener listener, boolean online) {
		this.listener = listener;
		this.online =  online; 
	}

	@Override
	public void run() {
		listener.fragment.online = this.online;
		listener.fragment.refreshState();
	}
	
}
