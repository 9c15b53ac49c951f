/*
 * Keeps the parent's blank check and field clearing, and routes the text to
 * ServiceManager.replyGroupMsg instead of sendMsg.
 */
package com.belreno.activity;

import com.belreno.service.ServiceManager;

/**
 * Send button of group chats (type 4): the text goes out as a group reply.
 */
class SendNoteClickListener extends SendMessageClickListener {

	SendNoteClickListener(ChatActivity activity) {
		super(activity);
	}

	@Override
	void send(String content) {
		ServiceManager.getInstance().replyGroupMsg(activity.conversationGuid, content);
	}
}
