package com.belreno.activity;

import android.view.View;

/**
 * Switches to voice input and hides both panels; unlike ShowVoiceInputListener it does not scroll
 * the list.
 */
class ShowVoiceButtonListener implements View.OnClickListener {
		final ChatActivity activity;
		ShowVoiceButtonListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void onClick(View v) {
            activity.emotionPanel.setVisibility(View.GONE);
            activity.voiceInputLayout.setVisibility(View.VISIBLE);
            activity.textInputLayout.setVisibility(View.GONE);
            activity.voiceSwitchButton.setVisibility(View.GONE);
            activity.appPanel.setVisibility(View.GONE);
        }   };
