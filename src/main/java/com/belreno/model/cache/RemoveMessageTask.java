/*
 * Transaction body that stores a message. It first makes sure the sender user exists, then writes
 * the session and the message row with newFlag 0. It then adds receiver links and finally saves
 * the conversation with a false flag.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.DbTransaction;
import com.belreno.model.Message2;
import com.belreno.model.Recipient;

import java.util.Iterator;

class RemoveMessageTask extends DbTask {
	final MessageDao dao;
	final Message2 message;
	final Database database;

	 RemoveMessageTask(MessageDao paramMessageDao, Message2 message,Database database) {
		this.dao = paramMessageDao;
		this.message = message;
		this.database = database;
	}

	@Override
	protected void doInTransactionNoResult(DbTransaction transaction) {
		String str1 = ChatDatabase.instance.userDao.insertUserIfAbsent(this.message.getSender());
		this.dao.saveSession(this.database, this.message.getContent());
		this.dao.insertMessage(this.database, this.message, str1, false);
		Recipient recipient = null;
		// Type 4 links the session to itself; every other type passes each recipient to
		// groupDao.addReceiver and adds the session as its own conversation receiver.
		if (this.message.getMsgType() == 4) {
			String str2 = this.message.getSessionId();
			ChatDatabase.instance.updateConversation(this.message.getSessionId(), str2);
		} else {
			Iterator localIterator = this.message.getRecipients().iterator();
			while (localIterator.hasNext()) {
				recipient = (Recipient) localIterator.next();
				ChatDatabase.instance.groupDao.addReceiver(this.message.getGuid(),recipient);
			}
			ChatDatabase.instance.convDao.addConversationReceiver(this.message.getSessionId(),this.message.getSessionId());
		}
		ChatDatabase.instance.convDao.saveConversation(this.message.getSessionId(), false);
	}
}
