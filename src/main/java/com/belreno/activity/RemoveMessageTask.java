/*
 * Runnable that removes one message from the activity's list and notifies the adapter so the chat
 * view redraws.
 */
package com.belreno.activity;

import com.belreno.model.Message2;

class RemoveMessageTask implements Runnable {
		final ChatActivity activity;
		final Message2 message;
		RemoveMessageTask(ChatActivity activity, Message2 message) {
			this.activity = activity;
			this.message = message;
		}
		public void run() {
            activity.messageList.remove(message);
            activity.messageAdapter.notifyDataSetChanged();
        }
}
