/*
 * Loads the pinned conversations from ChatDatabase in the background and hands them to the repost
 * screen's adapter after super.onTaskFinished runs. A null result leaves the adapter's current
 * rows in place, because setConversations ignores null.
 */
package com.belreno.activity;

import com.belreno.core.task.async.AsyncTaskBase;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;

import java.util.List;

class LoadConversationsTask extends AsyncTaskBase<Void, Void, List<ShareMessage>> {
	final RepostToConversation activity;

	LoadConversationsTask(RepostToConversation activity) {
		this.activity = activity;
	}

	@Override
	protected void onTaskFinished(List<ShareMessage> result) {
		super.onTaskFinished(result);
		activity.adapter.setConversations(result);
	}

	@Override
	protected List<ShareMessage> runInBackground(Void... arg0) {
		List<ShareMessage> conversations = ChatDatabase.getInstance().getPinnedConversations();

		return conversations;
	}

}
