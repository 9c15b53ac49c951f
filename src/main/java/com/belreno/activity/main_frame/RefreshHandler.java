/*
 * Handler bound to the main looper that turns any execute call, from any thread, into a contacts
 * reload on the main thread.
 */
package com.belreno.activity.main_frame;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belreno.service.Job;

/**
 * Reloads the contacts page when the job executor notifies its listeners (robot list changes).
 * The notification may come from any thread, so the reload is posted to the main thread.
 */
class RefreshHandler extends Handler implements Job {
	final ContactFragment fragment;

	RefreshHandler(ContactFragment fragment) {
		super(Looper.getMainLooper());
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		sendEmptyMessage(0);
	}

	@Override
	public void handleMessage(Message msg) {
		// Skips the reload once the fragment is detached, since a queued message can arrive after
		// it leaves.
		if (fragment.isAdded()) {
			fragment.loadContacts();
		}
	}
}
