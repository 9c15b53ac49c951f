/*
 * Handles the attachment button: switches voice input back to text first, dismisses the soft
 * keyboard, and swaps the emoticon pager and its page selector for the file pager. It also shows
 * the focused button in place of the plain one.
 */
package com.belreno.activity;

import android.view.View;

/**
 * The attachment button: leaves voice input for text input, hides the keyboard and the emoticon
 * panel and opens the attachment panel.
 */
class ToggleVoiceToTextInputListener implements View.OnClickListener {
	final ChatActivity activity;

	ToggleVoiceToTextInputListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.voiceMode) {
			activity.toggleInputMode();
		}
		activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		activity.emotionPager.setVisibility(View.GONE);
		activity.pageSelectLayout.setVisibility(View.GONE);
		activity.filePager.setVisibility(View.VISIBLE);
		activity.chattingFileButton.setVisibility(View.GONE);
		activity.chattingFileFocusButton.setVisibility(View.VISIBLE);
	}
}
