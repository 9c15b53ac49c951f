/*
 * Runs when a voice clip finishes. It restores the audio route, stops the playing view's animation
 * and resets its still image, then searches the visible chat rows for the next received voice
 * message to play. The shared playingGuid names the clip being played and is cleared when nothing
 * follows it.
 */
package com.belreno.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.belreno.mobile.R;
import com.belreno.model.Message2;
import com.belreno.utils.FileUtils;

import java.io.File;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
		final ChatActivity activity;
		VoicePlaybackCompletionListener(ChatActivity activity) {
			this.activity = activity;
		}
        @Override
        public void onCompletion(MediaPlayer mp) {
            activity.restoreAudioRoute();
            // Without a playing view, or with playingFlag off, nothing more is done; the audio
            // route has already been restored either way.
            if(activity.playingView == null | !activity.playingFlag) return;
            AnimationDrawable anim;
            boolean playNext = false;
            
            try {
                anim = (AnimationDrawable)activity.playingView.getBackground();
                if(anim != null && anim.isRunning()) {
                    anim.stop();
                    // The view's tag is a Boolean: true picks the receiver image, false the sender
                    // image.
                    if((Boolean)activity.playingView.getTag()) {
                        activity.playingView.setBackgroundResource(R.drawable.receiver_voice_node_playing);
                    }
                    else {
                        activity.playingView.setBackgroundResource(R.drawable.sender_voice_node_playing);
                    }
                }
            }
            catch(Exception e) {
                // A background that isn't an AnimationDrawable throws on the cast and is only
                // logged, so the search below still runs.
                e.printStackTrace();
            }
            
            // play the first voice message shown after the one that just finished
            String currentPlaying = new String(activity.playingGuid);
            boolean hitCurrent = false;
            // Only rows currently laid out by the list are scanned, so a next message scrolled off
            // screen is never reached.
            for(int i=0; i<activity.chatListView.getChildCount(); i++) {
                View chatItem = activity.chatListView.getChildAt(i);
                MessageViewHolder vh = (MessageViewHolder)chatItem.getTag();
                Message2 msg = vh.message;
                // Rows up to and including the one whose holder text equals the finished guid are
                // skipped.
                if(vh.text.equals(currentPlaying)){
                    hitCurrent = true;
                    continue;
                }
                if(!hitCurrent) continue;
                // The first later row that is received, enabled and has a retry count of exactly 3
                // is played and marked as playing.
                if(msg.getMode() == FileUtils.MODE_RECEIVE && msg.getRetryCount().intValue() == 3
                        && msg.isEnabled()) {
                    playNext = true;
                    String vpath = msg.getAttachment().getPath();
                    File stubFile = new File(vpath);
                    activity.playFile(stubFile);
                    activity.toggleVoicePlayback(vh.contentView);
                    break;
                }
            }
            if(!playNext) {
                activity.playingGuid = "";
            }
        }   };
