/*
 * Shows the voice button and hides the text field, send button and both pagers. voiceMode and the
 * keyboard are left as they are.
 */
package com.belreno.activity;

import android.view.View;

class ShowVoiceButtonListener implements View.OnClickListener {
		final ChatActivity activity;
		ShowVoiceButtonListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void onClick(View v) {
            activity.emotionPager.setVisibility(View.GONE);
            activity.voiceHandleButton.setVisibility(View.VISIBLE);
            activity.messageEdit.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.GONE);
            activity.filePager.setVisibility(View.GONE);
        }   };
