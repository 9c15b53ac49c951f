/*
 * Runnable that resets the record button label and, while recording is still flagged, starts a
 * VoiceRecordTask with true.
 */
package com.belreno.activity;

import com.belreno.mobile.R;

/**
 * Posted when voice recording starts; at the 60 s limit it ends the recording and sends it, as
 * releasing the button would.
 */
class VoiceRecordTimeoutTask implements Runnable {
	final ChatActivity activity;

	VoiceRecordTimeoutTask(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.voiceHandleButton.setText(R.string.strKeyDown);
		if (activity.recordingFlag) {
			new VoiceRecordTask(activity, true).start();
			// Cleared so that a later run finds the flag false and does not send again.
			activity.recordingFlag = false;
		}
	}
}
