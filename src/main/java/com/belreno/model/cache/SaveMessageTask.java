/*
 * Saves one message in one transaction: the sender user, the session, the message row with newFlag
 * 0, and the conversation. It then links receivers according to the message type and updates the
 * conversation session with a digest. Types 0 and 1 gather the sender and recipients and hash
 * their sorted ids. Type 4 hashes the group guid built from the content URL and title. Types 2, 3
 * and any other type leave the digest as empty text.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.DbTransaction;
import com.belreno.model.Message2;
import com.belreno.utils.Md5Util;

import java.util.HashSet;
import java.util.Iterator;

class SaveMessageTask extends DbTask {
	final MessageDao dao;
	final Message2 message;
	final Database database;

	SaveMessageTask(MessageDao paramMessageDao, Message2 message2,Database paramDatabase) {
		this.dao = paramMessageDao;
		this.message = message2;
		this.database = paramDatabase;
	}

	@Override
	protected void doInTransactionNoResult(DbTransaction transaction) {
		String srcUser = ChatDatabase.instance.userDao.insertUserIfAbsent(this.message.getSender());
		dao.saveSession(this.database, this.message.getContent());
		dao.insertMessage(this.database, this.message, srcUser, false);
		dao.manager.convDao.saveConversation(this.message.getSessionId(), false);
		String md5 = "";
		HashSet localHashSet;
		switch (this.message.getMsgType()) {
		case 0:
		case 1:
			// collectReceivers leaves out the current user and also passes each recipient through
			// groupDao.addReceiver.
			localHashSet = this.dao.collectReceivers(srcUser,this.message);
			Iterator localIterator = localHashSet.iterator();
			while (localIterator.hasNext()) {
				String str2 = (String) localIterator.next();
				ChatDatabase.instance.updateConversation(this.message.getSessionId(),str2);
			}
			md5 = this.dao.digestReceivers(localHashSet);
			break;
		case 4:
			String str1 = ChatDatabase.instance.contactDao.getOrCreateGroupGuid(
					this.message.getContent().getUrl(),this.message.getTitle());
			ChatDatabase.instance.updateConversation(this.message.getSessionId(), str1);
			md5 = Md5Util.md52(str1);
			break;
		case 2:
		case 3:
		}
		ChatDatabase.instance.convDao.updateConversationSession(this.message.getSessionId(),
				this.message.getTitle(), md5, this.message.getMsgType());
	}
}
