/*
 * Reads the text, skips blanks, hands it to send() and empties the field; subclasses change only
 * send().
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.service.ServiceManager;

/**
 * Send button of single chats and discussions (types 0, 1 and 5): sends the typed text and clears
 * the field. Blank text is not sent.
 */
class SendMessageClickListener implements View.OnClickListener {
	final ChatActivity activity;

	SendMessageClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.messageEdit.getText().toString();
		if (content.trim().length() == 0) {
			return;
		}
		// Only the check trims; the text is sent as typed, so surrounding spaces in a non-blank
		// text are kept.
		send(content);
		activity.messageEdit.setText("");
	}

	void send(String content) {
		ServiceManager.getInstance().sendMsg(activity.conversationGuid, content);
	}
}
