/*
 * Completion handler on the shared voice player. It returns the icon of the last played row to the
 * idle image.
 */
package com.belreno.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.belreno.mobile.R;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {

	final CollectListItemView parent;

    
    VoiceCompletionListener(CollectListItemView parent) {
		this.parent = parent;
    }

	@Override
	public void onCompletion(MediaPlayer mp) {
	    // It reads the static playingIcon, which playVoice sets whenever it starts playback, so
	    // whichever row registered this listener, the playing row's icon is reset.
	    AnimationDrawable anim = (AnimationDrawable) CollectListItemView.playingIcon.getBackground();
            if (anim != null && anim.isRunning()) {
                anim.stop();
            }
            CollectListItemView.playingIcon.setBackgroundResource(R.drawable.receiver_voice_node_playing);
	}

}
