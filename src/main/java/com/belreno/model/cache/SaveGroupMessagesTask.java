/*
 * Saves a batch of group messages in one transaction, in list order. Each message's group guid
 * comes from its content URL and title, and becomes its session id. That guid then drives the
 * message insert, the conversation save, and the conversation-session update, which is keyed by an
 * MD5 of the guid. Messages without content are skipped, and the result is true once the list is
 * exhausted.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbCallback;
import com.belreno.dao.lite.DbTransaction;
import com.belreno.model.Message2;
import com.belreno.utils.Md5Util;

import java.util.Iterator;
import java.util.List;

class SaveGroupMessagesTask implements DbCallback {
	final MessageDao dao;
	final List messages;
	final Database database;
	final boolean notify;

	SaveGroupMessagesTask(MessageDao paramMessageDao, List paramList,
			Database paramDatabase, boolean paramBoolean) {
		this.dao = paramMessageDao;
		this.messages = paramList;
		this.database = paramDatabase;
		this.notify = paramBoolean;
	}

	@Override
	public Object doInTransaction(DbTransaction paramDbTransaction) {
		return saveGroupMessages(paramDbTransaction);
	}

	public Boolean saveGroupMessages(DbTransaction paramDbTransaction) {
		Iterator localIterator = this.messages.iterator();
		while (true) {
			if (!localIterator.hasNext())
				return Boolean.valueOf(true);
			Message2 localMessage2 = (Message2) localIterator.next();
			// Checked before saveSession, which calls getAuthor on the content.
			if (localMessage2.getContent() == null)
				continue;
			String str1 = localMessage2.getContent().getUrl();
			String str2 = ChatDatabase.instance.contactDao.getOrCreateGroupGuid(str1,
					localMessage2.getTitle());
			this.dao.saveSession(this.database, localMessage2.getContent());
			// Set before insertMessage so that conversationGuid holds the group guid; the
			// updateConversation call below then passes that same guid twice.
			localMessage2.setSessionId(str2);
			String str3 = ChatDatabase.instance.userDao.insertUserIfAbsent(localMessage2
					.getSender());
			this.dao.insertMessage(this.database, localMessage2, str3,
					this.notify);
			ChatDatabase.instance.updateConversation(localMessage2
					.getSessionId(), str2);
			ChatDatabase.instance.convDao.saveConversation(localMessage2.getSessionId(),
					this.notify);
			String str4 = Md5Util.md52(str2);
			ChatDatabase.instance.convDao.updateConversationSession(localMessage2.getSessionId(),
					localMessage2.getTitle(), str4, localMessage2.getMsgType());
		}
	}
}
