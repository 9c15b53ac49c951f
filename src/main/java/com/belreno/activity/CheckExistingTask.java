/*
 * Looks up a conversation by key in the chat database; only if one exists is the key set as the
 * result, otherwise the owner gets the empty default.
 */
package com.belreno.activity;

import com.belreno.model.cache.ChatDatabase;

final class CheckExistingTask extends CallbackTask {
	final String key;
	
	CheckExistingTask(ChatOpener activity, String key) {
		super(activity);
		this.key = key;
	}
	
	@Override
	protected void doWork() {
		if (ChatDatabase.getInstance().getConversation(key) != null)
			setValue(key);
	}
}
