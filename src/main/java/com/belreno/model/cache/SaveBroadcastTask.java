/*
 * Saves a broadcast in one transaction: the sender user, the session, the message row, the
 * comma-joined receiver list with its display text, and the conversation. It then updates the
 * conversation session with type 2 and an MD5 of the session id. The result is true once every
 * step finishes.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbCallback;
import com.belreno.dao.lite.DbTransaction;
import com.belreno.model.Message2;
import com.belreno.utils.Md5Util;

import java.util.List;

class SaveBroadcastTask implements DbCallback {
	final MessageDao dao;
	final Message2 message;
	final Database database;
	final List receivers;
	final String displayReceivers;

	SaveBroadcastTask(MessageDao paramMessageDao, Message2 message, Database paramDatabase,
			List receivers, String paramString) {
		this.dao = paramMessageDao;
		this.message = message;
		this.database = paramDatabase;
		this.receivers = receivers;
		this.displayReceivers = paramString;
	}

	@Override
	public Object doInTransaction(DbTransaction transaction) {
		return saveBroadcast(transaction);
	}

	public Boolean saveBroadcast(DbTransaction transaction) {
		String str2 = null;
		boolean bool = false;
		String srcUser = ChatDatabase.instance.userDao.insertUserIfAbsent(this.message.getSender());
		this.dao.saveSession(this.database, this.message.getContent());
		// Must run before insertMessage, which writes getSessionId as conversationGuid; after
		// this, conversationGuid and sessionId both hold the title.
		this.message.setSessionId(this.message.getTitle());
		// A positive state sets newFlag to 1 and passes true to saveConversation.
		if (this.message.getState() > 0)
			bool = true;
		this.dao.insertMessage(this.database, this.message, srcUser, bool);
		this.dao.insertReceivers(this.database, this.message.getGuid(),
				this.receivers, this.displayReceivers);
		ChatDatabase.instance.convDao.saveConversation(this.message.getSessionId(), bool);
		str2 = Md5Util.md52(this.message.getSessionId());
		ChatDatabase.instance.convDao.updateConversationSession(this.message.getSessionId(),
				this.message.getTitle(), str2, 2);
		return Boolean.valueOf(true);
	}
}
