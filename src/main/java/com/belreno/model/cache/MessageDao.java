/*
 * Data access for the chat cache: each method takes the Database from manager.imCache and runs SQL
 * on tables such as t_message, t_session, t_conversation, t_broadcast_receivers and t_collect.
 * Single statements run directly. Larger writes are handed as task objects to executeTransaction,
 * and those tasks call back into saveSession, insertMessage, collectReceivers, digestReceivers and
 * insertReceivers with the same Database. Rows are mapped by the manager's mappers or by a
 * ReceiverRowHandler, and user, group and conversation records are kept in step through the
 * manager's other DAOs and ChatDatabase.instance.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.ReceiverRowHandler;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.NameCount;
import com.belreno.model.Recipient;
import com.belreno.model.UserAccount;
import com.belreno.utils.FileInfo;
import com.belreno.utils.Md5Util;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class MessageDao {
	final ChatDatabase manager;

	MessageDao(ChatDatabase manager) {
		this.manager = manager;
	}

	public List<NameCount> getUnreadCounts() {
		Database db = manager.imCache.getDatabase();
		String sql = "select sessionId,count(sessionId) as num from t_message where newflag > 0 group by sessionId;";
		// Groups pending rows (newflag above zero) by sessionId, giving one count per session
		// mapped by manager.receiverMapper.
		List list = db.queryList(sql, null, this.manager.receiverMapper);
		return list;
	}

	public void markConversationRead(String conversationId) {
		// Clears the pending flag on every row of the conversation, matched by conversationGuid
		// rather than by sessionId.
		manager.imCache.getDatabase().execSql(
				"update t_message set newFlag = 0 where conversationGuid = ?",
				new String[] { conversationId });
	}

	public boolean hasMessages(String paramString) {
		Database db = manager.imCache.getDatabase();
		// Rows of msgType 0 are not counted, so a session that holds only type-0 messages returns
		// false.
		String str1 = "select count(sessionId) from t_message where sessionId = ? and msgType != 0";
		String[] arrayOfString = { paramString };
		return db.queryInteger(str1, arrayOfString).intValue() > 0;
	}

	public void saveMessage(Message2 message2) {
		Database db = manager.imCache.getDatabase();
		// SaveMessageTask writes the sender, session, message, receivers and conversation links as
		// one transaction.
		db.executeTransaction(new SaveMessageTask(this, message2, db));
	}

	Boolean saveReceived(List<Message2> messages, boolean bool) {
		manager.logger.info("received msgs, count is :{}", messages.size());
		// Sorts the caller's list in place by MessageDateComparator, so rows are stored in that
		// order and the caller sees the reordered list.
		Collections.sort(messages, new MessageDateComparator(this));
		Database db = manager.imCache.getDatabase();
		return (Boolean) db.executeTransaction(new SaveReceivedMessagesTask(this, messages, db,
				bool));
	}

	HashSet<String> collectReceivers(String paramString,Message2 message2) {
		// The set keeps an id once even if the sender and a recipient share it, and any id that
		// isSelfGuid reports as the current user is left out.
		HashSet localHashSet = new HashSet();
		if (!ChatDatabase.instance.isSelfGuid(paramString)) {
			localHashSet.add(paramString);
		}
		Iterator localIterator = message2.getRecipients().iterator();
		while (localIterator.hasNext()) {
			Recipient recipient = (Recipient) localIterator.next();
			// Each recipient passes through groupDao.addReceiver with the message guid, and the id
			// it returns is what enters the set.
			paramString = ChatDatabase.instance.groupDao.addReceiver(message2.getGuid(), recipient);
			if (!ChatDatabase.instance.isSelfGuid(paramString)) {
				localHashSet.add(paramString);
			}
		}
		return localHashSet;
	}

	String digestReceivers(HashSet<String> paramHashSet) {
		ArrayList localArrayList = new ArrayList();
		localArrayList.addAll(paramHashSet);
		// Sorting removes any dependence on HashSet order: {"b", "A"} becomes "A" then "b", joined
		// without a separator to "Ab" and hashed by Md5Util.md52.
		Collections.sort(localArrayList, new CaseInsensitiveComparator(this));
		StringBuilder localStringBuilder = new StringBuilder();
		Iterator localIterator = localArrayList.iterator();
		while (localIterator.hasNext()) {
			String str = (String) localIterator.next();
			localStringBuilder.append(str);
		}
		return Md5Util.md52(localStringBuilder.toString());
	}

	public boolean saveBroadcast(Message2 message2, List<String> list,
			String paramString) {
		Database db = manager.imCache.getDatabase();
		// SaveBroadcastTask returns true once its steps complete, and that Boolean is unboxed
		// here.
		return ((Boolean) db.executeTransaction(new SaveBroadcastTask(this, message2, db, list,
				paramString))).booleanValue();
	}

	public Boolean saveGroupMessages(List<Message2> messages, boolean bool) {
		manager.logger.info("received group msgs, count is :{}",
				messages.size());
		Database db = manager.imCache.getDatabase();
		// Unlike saveReceived, this does not sort the list, so group messages are stored in the
		// order given.
		return (Boolean) db.executeTransaction(new SaveGroupMessagesTask(this, messages, db,
				bool));
	}

	void insertReceivers(Database paramDatabase, String paramString,List<String> paramList, String paramString1) {
		StringBuilder localStringBuilder = new StringBuilder();
		Iterator localIterator = paramList.iterator();
		while (localIterator.hasNext()) {
			String str = (String) localIterator.next();
			// A comma goes before every id except the first, so ["a", "b", "c"] becomes "a,b,c"
			// and an empty list stores empty text.
			if (localStringBuilder.length() > 0) {
				localStringBuilder.append(",");
			}
			localStringBuilder.append(str);
		}
		paramDatabase.execSql(
				"insert into t_broadcast_receivers(msgGuid, receivers, displayReceivers) values(?, ?, ?);",
				new String[] { paramString, localStringBuilder.toString(),
						paramString1 });
	}

	public void removeMessage(Message2 message2) {
		Database db = manager.imCache.getDatabase();
		// RemoveMessageTask inserts the message together with its session and receiver links in
		// one transaction.
		db.executeTransaction(new RemoveMessageTask(this, message2, db));
	}

	public Message2 getLatestMessage(String conversationGuid) {
		Database db = manager.imCache.getDatabase();
		// Picks the newest type-0 row whose conversationGuid differs from its sessionId, breaking
		// sendTime ties with timex; returns null when none match.
		String sql = "select * from t_message where msgType = 0 and conversationGuid != sessionId and conversationGuid = ? order by sendTime desc,timex desc limit 1;";
		String[] params = { conversationGuid };
		List list = db.queryList(sql, params, this.manager.messageMapper);
		return list.size() > 0 ? (Message2) list.get(0) : null;
	}

	public Message2 getMessageByGuid(String guid) {
		Database db = this.manager.imCache.getDatabase();
		String sql = "select * from t_message where msgGuid = ?";
		String[] params = { guid };
		return (Message2) db.queryObject(sql, params, this.manager.messageMapper);
	}

	public List<String> getMessageContents(String conversationGuid,int fileType) {
		Database db = this.manager.imCache.getDatabase();
		// Returns only the content column, oldest first, for one fileType in the conversation.
		String sql = "select content from t_message where conversationGuid = ? and  fileType = ? order by sendtime asc,timex asc;";
		String[] params = { conversationGuid, String.valueOf(fileType) };
		List list = db.queryList(sql, params, new ReceiverRowHandler());
		return list;
	}

	public List<Message2> getRecentMessages(String conversationGuid,int limit) {
		Database db = this.manager.imCache.getDatabase();
		// The inner query takes the newest limit rows and the outer one re-sorts them oldest
		// first: with 50 rows and a limit of 20, rows 31 to 50 come back in time order.
		String sql = "select * from (select * from t_message where conversationGuid = ? order by sendTime desc,timex desc limit ?) order by sendTime asc,timex asc;";
		String[] params = { conversationGuid, String.valueOf(limit) };
		List list = db.queryList(sql, params, this.manager.messageMapper);
		return list;
	}

	public int countMessages(String conversationGuid) {
		Database db = this.manager.imCache.getDatabase();
		String sql = "select count(1) from t_message where conversationGuid = ?";
		String[] params = { conversationGuid };
		return db.queryInteger(sql, params).intValue();
	}

	public void applyBatch(List<String> paramList, int paramInt) {
		// MsgStatusUpdateTask receives the id list and the value together, so the whole batch runs
		// in one transaction.
		this.manager.imCache.getDatabase().executeTransaction(
				new MsgStatusUpdateTask(this, paramList, paramInt));
	}

	public void clearVoiceUnread(String paramString) {
		this.manager
				.imCache
				.getDatabase()
				.execSql("update t_message set voiceReadState = 0 where msgGuid = ?",
						new String[] { paramString });
	}

	public void updateFileState(FileInfo paramFileInfo) {
		// FileInfo getters map onto columns by position: getSortOrder to fileAction, getRank to
		// fileState, and getAuthor to the msgGuid that selects the row.
		this.manager
				.imCache
				.getDatabase()
				.execSql("update t_message set fileAction = ?, fileState = ? where msgGuid = ?",
						new String[] {
								String.valueOf(paramFileInfo.getSortOrder()),
								String.valueOf(paramFileInfo.getRank()),
								paramFileInfo.getAuthor() });
	}

	public void updateFileContent(FileInfo info, int flag) {
		// Also stores getPath as the message content and flag as fileReceivedFlag, with the same
		// column mapping as updateFileState.
		manager
				.imCache
				.getDatabase()
				.execSql("update t_message set content = ?, fileReceivedFlag = ?,  fileAction = ?, fileState = ? where msgGuid = ?",
						new String[] { info.getPath(),
								String.valueOf(flag),
								String.valueOf(info.getSortOrder()),
								String.valueOf(info.getRank()),
								info.getAuthor() });
	}

	public List<Message2> getUnreadIncoming() {
		String str = UserAccount.getInstance().getUserName();
		// Selects messages whose sender is the current user name and that have a t_receivers row
		// with status 0, leaving out msgType 4, in timex order.
		return this.manager
				.imCache
				.getDatabase()
				.queryList("select * from t_message as a where a.sender = ? and a.msgGuid in (select msgGuid from t_receivers where status = 0) and a.msgType != 4 order by timex asc;",
						new String[] { str }, this.manager.messageMapper);
	}

	public List<String> getFileContentsBefore(Date date) {
		Database db = this.manager.imCache.getDatabase();
		String str1 = "select content from t_message where fileType in (1,2,3) and sendTime <= ?";
		// The cutoff is in epoch milliseconds, the same unit insertMessage uses for sendTime, and
		// only rows with fileType 1, 2 or 3 are returned.
		String[] refs = { String.valueOf(date.getTime()) };
		return db.queryList(str1, refs, new ReceiverRowHandler());
	}

	public boolean deleteFilesBefore(Date date) {
		Database db = this.manager.imCache.getDatabase();
		// PurgeOldMessagesTask does the work inside one transaction, and its Boolean result is
		// unboxed here.
		return ((Boolean) db.executeTransaction(new PurgeOldMessagesTask(this, date, db)))
				.booleanValue();
	}

	final void reindexConversations() {
		SessionDatabase cache = this.manager.imCache;
		String sql = "select conversationGuid from t_conversation";
		Database db = cache.getDatabase();
		List list = db.queryList(sql, null, new ReceiverRowHandler());
		// Each conversation goes through reindexConversation, which makes its own
		// executeTransaction call, so each conversation gets a transaction of its own.
		for (Iterator localIterator = list.iterator(); localIterator
				.hasNext();) {
			String conversationId = (String) localIterator.next();
			reindexConversation(conversationId);
		}
	}

	private void reindexConversation(String conversationId) {
		Database db = this.manager.imCache.getDatabase();
		db.executeTransaction(new ConversationRefresher(this, db, conversationId));
	}

	String saveSession(Database database, ContentInfo content) {
		String uid = "";
		Conversation author = content.getAuthor();
		// With no author, or one whose raw name is empty, the initiator stays as empty text.
		if ((author != null) && (author.getRawName().length() > 0))
			uid = this.manager.userDao.insertUserIfAbsent(content.getAuthor());
		String sql = "insert into t_session(sessionId, title, initiator) select ?, ?, ? where not exists(select * from t_session where sessionId = ?);";
		// The content title fills sessionId and the content URL fills the title column; the
		// repeated title feeds the not-exists guard, so a session that already exists is left
		// unchanged. Content must not be null.
		String[] params = { content.getTitle(), content.getUrl(), uid,
				content.getTitle() };
		database.execSql(sql, params);
		return content.getTitle();
	}

	void insertMessage(Database database, Message2 message,String sender, boolean paramBoolean) {
		String sql = "insert into t_message(msgGuid, conversationGuid, sessionId, sender, content, msgType, sendTime, timex, fileType, fileReceivedFlag, fileMessage,fileAction,fileState,voiceReadState,newFlag,richPart) select ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? where not exists(select * from t_message where msgGuid = ?)";
		// Seventeen values: the sixteen columns in the order listed, plus the guid again for the
		// not-exists guard, so a message whose msgGuid already exists is skipped without error.
		Object[] arrayOfObject = new Object[17];
		arrayOfObject[0] = message.getGuid();
		// conversationGuid takes getSessionId and the sessionId column takes getTitle, so callers
		// set the session id before calling this.
		arrayOfObject[1] = message.getSessionId();
		arrayOfObject[2] = message.getTitle();
		arrayOfObject[3] = sender;
		arrayOfObject[4] = message.getBody();
		arrayOfObject[5] = String.valueOf(message.getMsgType());
		// getCreateTime is stored as epoch milliseconds and must not be null.
		arrayOfObject[6] = String.valueOf(message.getCreateTime().getTime());
		// Indices 7 to 13 fill timex, fileType, fileReceivedFlag, fileMessage, fileAction,
		// fileState and voiceReadState, from getSize through isEnabled, in that order.
		arrayOfObject[7] = String.valueOf(message.getSize());
		arrayOfObject[8] = String.valueOf(message.getRetryCount());
		arrayOfObject[9] = String.valueOf(message.getMaxRetries());
		arrayOfObject[10] = message.getPayload();
		arrayOfObject[11] = String.valueOf(message.getMode());
		arrayOfObject[12] = String.valueOf(message.getPriority());
		arrayOfObject[13] = String.valueOf(message.isEnabled() ? 1 : 0);
		// newFlag is 1 only when paramBoolean is true, and only such rows are counted by
		// getUnreadCounts.
		arrayOfObject[14] = String.valueOf(!paramBoolean ? 0 : 1);
		arrayOfObject[15] = message.toBytes();
		arrayOfObject[16] = message.getGuid();
		database.execSql(sql, arrayOfObject);
	}

	final CollectItem getCollect(String paramString) {
		Database db = this.manager.imCache.getDatabase();
		String sql = "select * from t_collect where collectGuid = ?";
		String[] arrayOfString = new String[1];
		arrayOfString[0] = paramString;
		CollectItem item = (CollectItem) db.queryObject(sql, arrayOfString,
				this.manager.collectMapper);
		return item;
	}

	List<CollectItem> searchCollects(String paramString, int paramInt1, int paramInt2) {
		List localList = null;
		Database db = this.manager.imCache.getDatabase();
		
		if (WordMasker.isEmpty(paramString)) {
			String sql = "select * from t_collect order by collectTime desc limit ? offset ?";
			// With an empty keyword, the first number is the LIMIT and the second is the OFFSET,
			// newest collectTime first.
			String[] arrayOfString = { String.valueOf(paramInt1),String.valueOf(paramInt2)};
			return db.queryList(sql, arrayOfString, this.manager.collectMapper);
		}
		
		// Wraps the keyword for substring LIKE matching on user name, content and tag, so "abc"
		// becomes "%abc%"; any % or _ the user types also acts as a wildcard.
		paramString = "%" + paramString + "%";
		String str2 = "select * from t_collect where userName like ? OR contect like ? OR collectTag like ? order by collectTime desc limit ? offset ? ";
		String[] arrayOfString2 = { paramString, paramString, paramString,String.valueOf(paramInt1), String.valueOf(paramInt2)};
		localList = db.queryList(str2, arrayOfString2, this.manager.collectMapper);
		return localList;
	}

	List<CollectItem> searchCollectsByType(int paramInt1, String paramString, int paramInt2, int paramInt3) {
		List localList = null;
		Database db = this.manager.imCache.getDatabase();
		if (WordMasker.isEmpty(paramString)) {
			String sql = "select * from t_collect where collectType = ? order by collectTime desc limit ? offset ? ";
			String[] arrayOfString1 = { String.valueOf(paramInt1),String.valueOf(paramInt2), String.valueOf(paramInt3) };
			localList = db.queryList(sql, arrayOfString1, this.manager.collectMapper);
		}else{
			paramString = "%" + paramString + "%";
			// The parentheses keep the OR clauses inside the collectType filter.
			String str2 = "select * from t_collect where collectType = ? AND (userName like ? OR contect like ? OR collectTag like ?) order by collectTime desc limit ? offset ? ";
			String[] arrayOfString2 = { String.valueOf(paramInt1), paramString,paramString, paramString, String.valueOf(paramInt2),String.valueOf(paramInt3) };
			localList = db.queryList(str2, arrayOfString2, this.manager.collectMapper);
		}
		return localList;
	}

	boolean saveCollect(CollectItem collect) {
		Database db = this.manager.imCache.getDatabase();
		String[] arrayOfString1 = { collect.getGuid() };
		// Deleting first turns the guarded insert into a replace: the old row goes and the new
		// values are written.
		db.execSql("delete from t_collect where collectGuid = ?", arrayOfString1);
		String sql = "insert into t_collect(collectGuid,userName,collectTime,contect,collectType,filePath,collectTag,collectTitle, richPart,gender,convGuid) "+ 
		             "select ?,?,?,?,?,?,?,?,?,?,? where not exists(select * from t_collect where collectGuid = ?) ";
		// collectTime must be set or getTime throws; richPart goes in as raw bytes, and the guid
		// is repeated for the not-exists guard.
		Object[] arrayOfObject = { collect.getGuid(), collect.getUserName(),
				String.valueOf(collect.getCollectTime().getTime()),
				collect.getContent(),
				String.valueOf(collect.getCollectType()),
				collect.getFilePath(), collect.getTag(), collect.getTitle(),
				collect.getRichPart(), Integer.valueOf(collect.getGender()),
				collect.getConvGuid(), collect.getGuid() };
		db.execSql(sql, arrayOfObject);
		// Returns true whenever no exception is thrown.
		return true;
	}

	void updateCollectTag(String collect, String paramString2) {
		Database db = this.manager.imCache.getDatabase();
		String sql = "update t_collect set collectTag = ? where collectGuid = ?;";
		String[] arrayOfString = { paramString2, collect };
		db.execSql(sql, arrayOfString);
	}

	final void deleteCollect(String paramString) {
		Database db = this.manager.imCache.getDatabase();
		String sql = "delete from t_collect where collectGuid = ?;";
		String[] arrayOfString = { paramString };
		db.execSql(sql, arrayOfString);
	}
}
