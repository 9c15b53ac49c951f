/*
 * Reload listener for a ChatActivity: every onReload call builds a new ConversationLoadTask for
 * that activity and executes it.
 */
package com.belreno.activity;

import com.belreno.service.ReloadListener;

class ChatCallbackAdapter implements ReloadListener {
	private final ChatActivity chatActivity;
	
	ChatCallbackAdapter(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}
	
	public void onReload() {
		ConversationLoadTask loadTask = new ConversationLoadTask(chatActivity);	// 会话消息加载
		loadTask.execute();
	}

}
