/*
 * Runnable that calls the activity's bindUser when run, so it can be posted to the UI thread.
 */
package com.belreno.activity;

class ContactInfoBindRunnable implements Runnable {

	private ContactInfoActivity activity;

    ContactInfoBindRunnable(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.bindUser();
	}
}
