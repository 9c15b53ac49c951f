/*
 * Stops the voice icon's frame animation when playback finishes and puts the
 * receiver_voice_node_playing image back as its background.
 */
package com.belreno.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.belreno.mobile.R;

class VoicePlayCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final ChatActivity activity;
  ImageView voiceIcon;
  
  public VoicePlayCompletionListener(ChatActivity paramChatActivity, ImageView paramImageView)
  {
    activity = paramChatActivity;
    voiceIcon = paramImageView;
  }
  
  public void onCompletion(MediaPlayer paramMediaPlayer) {
    // The icon's background must be an AnimationDrawable, or this cast throws. An animation that
    // has already stopped is left as it is.
    AnimationDrawable localAnimationDrawable = (AnimationDrawable)voiceIcon.getBackground();
    if (localAnimationDrawable.isRunning()) {
      localAnimationDrawable.stop();
      voiceIcon.setBackgroundResource(R.drawable.receiver_voice_node_playing);
    }
  }
}
