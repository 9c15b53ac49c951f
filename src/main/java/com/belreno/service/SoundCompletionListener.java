/*
 * Clears the owning AlertNotifier's soundPlaying flag when the ringtone finishes, which allows the
 * next sound or vibration alert.
 */
package com.belreno.service;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

	final AlertNotifier owner;

	SoundCompletionListener(AlertNotifier owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		owner.soundPlaying = false;
	}

}
