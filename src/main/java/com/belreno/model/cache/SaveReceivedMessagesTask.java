/*
 * Saves incoming messages in one transaction, one message per pass of the loop, and returns true
 * after the last. For each message it makes sure the sender user and session exist, picks a
 * session id, and gathers the receivers and their digest. If a conversation already on record
 * matches, it takes that conversation's recipient as the session id before the insert. Afterwards
 * it saves the conversation, links every receiver, updates the conversation session and calls
 * removeUser on the sender id.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbCallback;
import com.belreno.dao.lite.DbTransaction;
import com.belreno.model.Message2;
import com.belreno.model.ShareMessage;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class SaveReceivedMessagesTask implements DbCallback {
	final MessageDao dao;
	final List messages;
	final Database database;
	final boolean notify;

	SaveReceivedMessagesTask(MessageDao paramMessageDao, List messages,
			Database database, boolean b) {
		this.dao = paramMessageDao;
		this.messages = messages;
		this.database = database;
		this.notify = b;
	}

	@Override
	public Object doInTransaction(DbTransaction transaction) {
		return saveAll(transaction);
	}

	public Boolean saveAll(DbTransaction transaction) {
		Message2 local1 = null;
		String srcUser = null;
		HashSet set = null;
		String md5 = null;
		ShareMessage localShare = null;
		Iterator localIterator = this.messages.iterator();
		while (true) {
			if (!localIterator.hasNext())
				return Boolean.valueOf(true);
			local1 = (Message2) localIterator.next();
			srcUser = ChatDatabase.instance.userDao.insertUserIfAbsent(local1.getSender());
			this.dao.saveSession(this.database, local1.getContent());
			// Type 0 takes the sender as its session, type 3 the current user's contact names, every
			// other type the title.
			if (local1.getMsgType() == 0)
				local1.setSessionId(srcUser);
			else if (local1.getMsgType() == 3) {
				local1.setSessionId(this.dao.manager.refreshCurrentUser().getKey());
			} else {
				local1.setSessionId(local1.getTitle());
			}
			// Receivers exclude the current user, and the digest hashes their sorted ids, so {B,
			// A} and {A, B} give the same value.
			set = this.dao.collectReceivers(srcUser, local1);
			md5 = this.dao.digestReceivers(set);
			// one-to-one chats are looked up by the receivers' digest, group chats by title
			if (set.size() < 2) {
				localShare = ChatDatabase.instance.findConversation(md5);
			} else {
				localShare = ChatDatabase.instance.getConversation(local1.getTitle());
			}
			// With no match, the session id chosen by type stays in place.
			if (localShare != null) {
				local1.setSessionId(localShare.getRecipient());
			}
			// Runs only once the session id is final, since insertMessage stores it as
			// conversationGuid.
			this.dao.insertMessage(this.database, local1, srcUser, this.notify);
			ChatDatabase.instance.convDao.saveConversation(local1.getSessionId(), this.notify);
			Iterator localIterator2 = set.iterator();
			while (localIterator2.hasNext()) {
				String str1 = (String) localIterator2.next();
				ChatDatabase.instance.updateConversation(local1.getSessionId(),str1);
			}
			ChatDatabase.instance.convDao.updateConversationSession(local1.getSessionId(),local1.getTitle(), md5,local1.getMsgType());
			ChatDatabase.instance.removeUser(srcUser);
		}
	}
}
