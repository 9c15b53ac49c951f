/*
 * Click listener that closes its chat screen by finishing it, without sending anything.
 */
package com.belreno.activity;

import android.view.View;

/**
 * Send button of conversations that take no reply (broadcasts, alerts): closes the chat.
 */
class CloseClickListener implements View.OnClickListener {
	final ChatActivity activity;

	CloseClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
