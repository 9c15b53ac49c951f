/*
 * Shows the voice button, hides the text field, send button and both pagers, and scrolls the chat
 * to its last item. voiceMode is not changed.
 */
package com.belreno.activity;

import android.view.View;

class ShowVoiceInputListener implements View.OnClickListener {
		final ChatActivity activity;
		ShowVoiceInputListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void onClick(View v) {
            activity.voiceHandleButton.setVisibility(View.VISIBLE);
            activity.messageEdit.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.GONE);
            activity.chatListView.setSelection(activity.messageAdapter.getCount() - 1);
            activity.emotionPager.setVisibility(View.GONE);
            activity.filePager.setVisibility(View.GONE);
        }   };
