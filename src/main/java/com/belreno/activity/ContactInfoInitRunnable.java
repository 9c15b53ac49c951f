/*
 * Runnable that calls the activity's bindPresence when run, so it can be posted to the UI thread.
 */
package com.belreno.activity;

class ContactInfoInitRunnable implements Runnable {

	private ContactInfoActivity activity;

    ContactInfoInitRunnable(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.bindPresence();
	}
}
