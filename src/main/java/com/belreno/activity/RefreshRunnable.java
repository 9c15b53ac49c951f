/*
 * Runnable that calls the activity's refresh, so the refresh can be posted or handed to a thread.
 */
package com.belreno.activity;

class RefreshRunnable implements Runnable {
    	final ChatActivity activity;
    	RefreshRunnable(ChatActivity activity) {
    		this.activity = activity;
    	}
    	
        @Override
        public void run() {
        	activity.refresh();
        }
    }
