/*
 * When voice playback finishes, stops the audio button's animation if it is running and sets its
 * background to receiver_voice_node_playing. The background must be an AnimationDrawable at that
 * point or the cast throws.
 */
package com.belreno.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.belreno.mobile.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final CollectDetailActivity activity;

	PlaybackCompletionListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		AnimationDrawable content = (AnimationDrawable)activity.audioButton.getBackground();
		if(content.isRunning())
			content.stop();
		activity.audioButton.setBackgroundResource(R.drawable.receiver_voice_node_playing);
	}
}
