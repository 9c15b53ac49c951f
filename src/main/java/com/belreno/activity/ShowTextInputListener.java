/*
 * Restores text input: it shows the field and send button, hides the voice button and both pagers,
 * hides the keyboard, and leaves voice mode if it was on.
 */
package com.belreno.activity;

import android.view.View;

class ShowTextInputListener implements View.OnClickListener {
		final ChatActivity activity;
		ShowTextInputListener(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void onClick(View v) {
            activity.voiceHandleButton.setVisibility(View.GONE);
            activity.messageEdit.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.VISIBLE);
            activity.emotionPager.setVisibility(View.GONE);
            activity.filePager.setVisibility(View.GONE);
            activity.inputMethodManager.hideSoftInputFromWindow(activity.messageEdit.getWindowToken(), 0);
            // The voiceMode check keeps a tap made in text mode from toggling into voice mode.
            if(activity.voiceMode) activity.toggleInputMode();
        }   };
