package com.belreno.activity;

import android.view.View;

/**
 * Switches the chat bar to voice input and hides the emotion and app panels.
 */
class ShowVoiceInputListener implements View.OnClickListener {
		final ChatActivity activity;
		ShowVoiceInputListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void onClick(View v) {
            activity.voiceInputLayout.setVisibility(View.VISIBLE);
            activity.textInputLayout.setVisibility(View.GONE);
            activity.voiceSwitchButton.setVisibility(View.GONE);
            // Selects the last message; with an empty adapter the index passed is -1.
            activity.messageListView.setSelection(activity.messageAdapter.getCount() - 1);
            activity.emotionPanel.setVisibility(View.GONE);
            activity.appPanel.setVisibility(View.GONE);
        }   };
