/*
 * Timer task that, when it fires, sends the FileManageMainActivity handler a message with code 16
 * and the given value as arg1.
 */
package com.belreno.activity;

import android.os.Message;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask {
	final FileManageMainActivity activity;
	private int what;

	public DelayedMessageTask(FileManageMainActivity activity, int what) {
		super();
		this.activity = activity;
		this.what = what;
	}

	@Override
	public void run() {
		// The message is sent while holding activity.lock, so it is serialized with other code
		// that locks the same object.
		synchronized( activity.lock ) {
			Message msg = activity.handler.obtainMessage(16, what, 0);
			activity.handler.sendMessage(msg);
		}
	}
}
