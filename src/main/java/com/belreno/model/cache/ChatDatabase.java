/*
 * Serves as the single entry point to the app's local chat store. It holds four SessionDatabase
 * handles (IM, GROUP, ORG, and a dept handle that is opened separately on the ORG store), along
 * with the DAOs and row mappers built over them. Most of its methods forward to one DAO each.
 * Callers get the shared instance through getInstance, which reopens the IM, GROUP and ORG handles
 * whenever the logged-in account changes. Multi-step writes run as tasks inside a transaction on
 * the IM database, and searches run in a background LoadDataTask.
 */
package com.belreno.model.cache;

import com.belreno.activity.main_frame.ResultCallback;
import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.RowMapper;
import com.belreno.mobile.client.OrgInfoStore;
import com.belreno.mobile.protocol.CodedNameList;
import com.belreno.mobile.protocol.RequestInfo;
import com.belreno.mobile.protocol.UserDetail;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;
import com.belreno.model.IdentityInfo;
import com.belreno.model.LoginInfo;
import com.belreno.model.Message2;
import com.belreno.model.NameCount;
import com.belreno.model.Recipient;
import com.belreno.model.ShareMessage;
import com.belreno.model.TitledText;
import com.belreno.model.TransferProgress;
import com.belreno.model.UserAccount;
import com.belreno.model.store.ServerState;
import com.belreno.service.IdGenerator;
import com.belreno.service.ServiceManager;
import com.belreno.utils.FileInfo;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatDatabase {
   /**
    * Created eagerly when the class loads, so its constructor opens the databases for whichever
    * account UserAccount holds at that moment. getInstance hands out this one object and later
    * reopens its handles when the account differs.
    */
   static ChatDatabase instance = new ChatDatabase();

   /**
    * The IM, GROUP and ORG handles are opened by the constructor and reopened together by
    * getInstance. deptCache is opened only by refreshOrgMembers and closed by reloadOrgs.
    */
   final SessionDatabase imCache = new SessionDatabase();
   SessionDatabase orgCache = new SessionDatabase();
   final SessionDatabase groupCache = new SessionDatabase();
   final SessionDatabase deptCache = new SessionDatabase();

   final Logger logger = LoggerFactory.getLogger("DATAB");

   /**
    * Field initialisers run before the constructor body, so these DAOs and the mappers below are
    * built before this instance has opened any database.
    */
   UserDao userDao = new UserDao(this);
   MessageDao messageDao = new MessageDao(this);
   SessionDao sessionDao = new SessionDao(this);
   ReceiverDao groupDao = new ReceiverDao(this);
   ConversationDao convDao = new ConversationDao(this);
   GroupDao contactDao = new GroupDao(this);
   DeptSyncer deptDao = new DeptSyncer(this);
   private FrequentDao favoriteDao = new FrequentDao(this);
   SearchManager cacheLoader = new SearchManager(this);
   /**
    * Stays empty until setCurrentUser runs; isCurrentUser compares against it.
    */
   private String currentUserGuid = "";

   /**
    * Each mapper keeps a reference to this instance, so it can resolve related rows, such as
    * users, through the DAOs here while it maps a row.
    */
   RowMapper<ShareMessage> conversationMapper = new ConversationMapper(this);
   RowMapper<NameCount> receiverMapper = new SessionCountMapper(this);
   RowMapper<LoginInfo> contactMapper = new GroupMapper(this);
   RowMapper<IdentityInfo> favoriteMapper = new FrequentGroupMapper(this);
   private RowMapper<TitledText> groupMapper = new GroupRowMapper(this);
   RowMapper<CollectItem> collectMapper = new CollectRowMapper(this);
   RowMapper<Message2> messageMapper = new MessageRowMapper(this);
   RowMapper<TransferProgress> deptMapper = new DeptRowMapper(this);
   private RowMapper<String> receiverIdMapper = new ReceiverRowMapper(this);
   RowMapper<Recipient> receiptMapper = new ReceiptRowMapper(this);
   RowMapper<ContentInfo> sessionMapper = new SessionRowMapper(this);
   RowMapper<Conversation> userMapper = new UserRowMapper(this);
   RowMapper<Conversation> contactNameMapper = new ContactNameRowMapper(this);
   private RowMapper<ServerState> contactWrapperMapper = new ContactWrapperRowMapper(this);

    // Reopens the IM, group and org databases when they do not belong to the logged-in account.
    public static ChatDatabase getInstance() {
      UserAccount account = UserAccount.getInstance();
      OrgInfoStore orgInfo = OrgInfoStore.getInstance(UserAccount.getInstance().getUserName(), UserAccount.getInstance().getRtxNumber());
      SessionDatabase imSession = instance.imCache;
      SessionDatabase orgSession = instance.orgCache;
      SessionDatabase groupSession = instance.groupCache;

      // The first check runs without the lock, so the common case, where all three handles already
      // match the account, takes no lock. The same test is repeated under the lock because another
      // thread may have reopened the handles in the meantime.
      if ((!imSession.isCurrent(account.getRtxNumber(), account.getUserName())) || (!orgSession.isCurrent(account.getRtxNumber(), account.getUserName())) || (!groupSession.isCurrent(account.getRtxNumber(), account.getUserName()))) {

      synchronized (instance) {
        if ((!imSession.isCurrent(account.getRtxNumber(), account.getUserName())) || (!orgSession.isCurrent(account.getRtxNumber(), account.getUserName())) || (!groupSession.isCurrent(account.getRtxNumber(), account.getUserName()))) {

          // All three handles are closed and reopened even if only one is stale, so afterwards
          // they refer to the same account. deptCache is not touched here.
          imSession.close();
          orgSession.close();
          groupSession.close();

          imSession.open(account.getRtxNumber(), account.getUserName(), "IM", -1, true);
          groupSession.open(account.getRtxNumber(), account.getUserName(), "GROUP", -1, true);
          // Only ORG receives the stored org version; IM and GROUP pass -1 for that argument.
          orgSession.open(account.getRtxNumber(), account.getUserName(), "ORG", orgInfo.getOrgVersion(), true);
        }
     }
   }
      return instance;
   }

   /**
    * Opens only the databases that are not open yet and leaves deptCache closed. The
    * static instance runs this during class initialisation.
    */
   public ChatDatabase()
   {
      UserAccount account = UserAccount.getInstance();
      OrgInfoStore orgInfo = OrgInfoStore.getInstance(UserAccount.getInstance().getUserName(), UserAccount.getInstance().getRtxNumber());
      if (!imCache.isOpen()) imCache.open(account.getRtxNumber(), account.getUserName(), "IM", -1, true);
      if (!groupCache.isOpen()) groupCache.open(account.getRtxNumber(), account.getUserName(), "GROUP", -1, true);
      if (!orgCache.isOpen()) orgCache.open(account.getRtxNumber(), account.getUserName(), "ORG", orgInfo.getOrgVersion(), true);
   }

   /**
    * Closes both handles on the ORG store, then reopens only orgCache at the given version, with
    * the final flag false instead of the true used elsewhere. deptCache stays closed until
    * refreshOrgMembers opens it.
    */
   public void reloadOrgs(int orgVersion) {
      deptCache.close();
      orgCache.close();
      UserAccount userAccount = UserAccount.getInstance();
      orgCache.open(userAccount.getRtxNumber(), userAccount.getUserName(), "ORG", orgVersion, false);
   }

   /**
    * Opens deptCache on the ORG store at the given version and seeds it with two user rows, the
    * logged-in user and Conversation.systemName. Each row is inserted only when absent.
    */
   public void refreshOrgMembers(int orgVersion) {
      UserAccount userAccount = UserAccount.getInstance();
      deptCache.open(userAccount.getRtxNumber(), userAccount.getUserName(), "ORG", orgVersion, false);

      String currentUsername = UserAccount.getInstance().getUserName();
      // One Conversation object is reused, and its raw name and alias are overwritten between the
      // two inserts.
      Conversation currentUser = new Conversation();
      currentUser.setRawName(currentUsername);
      currentUser.setAlias(currentUsername);
      userDao.insertUserIfAbsent(currentUser, deptCache);
      currentUser.setRawName(Conversation.systemName);
      currentUser.setAlias(Conversation.systemName);
      userDao.insertUserIfAbsent(currentUser, deptCache);
   }

   /**
    * Stores the value recordUserInfo returns, not the argument itself.
    */
   public void setCurrentUser(String userGuid) {
      currentUserGuid = userDao.recordUserInfo(userGuid);
   }

   /**
    * Case is ignored, so "ABC" and "abc" match. A null userGuid makes compareToIgnoreCase throw
    * NullPointerException.
    */
   public boolean isCurrentUser(String userGuid) {
      return currentUserGuid.compareToIgnoreCase(userGuid) == 0;
   }

   public boolean addMessages(List<Message2> messages, boolean updateConversation) {
      return messageDao.saveReceived(messages, updateConversation);
   }

   /**
    * Wraps the message in a one-element list. The conversation is updated only when the message
    * state is positive: state 1 passes true, and state 0 passes false.
    */
   public boolean addMessage(Message2 message) {
      List<Message2> messages = new ArrayList();
      messages.add(message);
      return addMessages(messages, message.getState() > 0);
   }

   public boolean addMessageWithReceivers(Message2 message, List<String> receiverIds, String sessionGuid) {
      return messageDao.saveBroadcast(message, receiverIds, sessionGuid);
   }

   public boolean replaceMessages(List<Message2> messages, boolean updateConversation) {
      return messageDao.saveGroupMessages(messages, updateConversation);
   }

   public boolean hasMessage(String msgId) {
      return messageDao.hasMessages(msgId);
   }

   public void removeMessage(Message2 message) {
      messageDao.saveMessage(message);
   }

   public void updateMessage(Message2 message) {
      messageDao.removeMessage(message);
   }

   /**
    * Sent and received files go through the same updateFileContent call, with 1 for sent and 2 for
    * received.
    */
   public void addSentFile(FileInfo fileInfo) {
      messageDao.updateFileContent(fileInfo, 1);
   }

   public void addReceivedFile(FileInfo fileInfo) {
      messageDao.updateFileContent(fileInfo, 2);
   }

   public String getUserNameById(String userId) {
      return userDao.getDeptPath(userId);
   }

   public Conversation getUserByGuid(String guid) {
      return userDao.syncAndGetUser(guid);
   }

   public Conversation getUserByAccount(String account) {
      return userDao.getUser(account);
   }

   public void removeUser(String guid) {
      userDao.touchUpdateTime(guid);
   }

   public String getUserInfoString(String userId) {
      return userDao.getDeptNames(userId);
   }

   public void clearContacts() {
      contactDao.cleanupDuplicateGroups();
   }

   public String getContactField(String sessionId, String hashCode) {
      return contactDao.getOrCreateGroupGuid(sessionId, hashCode);
   }

   public void saveContact(String sessionId, String groupName, int msgType, List<String> userGuids) {
      contactDao.saveGroup(groupName, sessionId, msgType, userGuids);
   }

   public void updateContact(String groupGuid, String groupName, int msgType, List<String> userGuids) {
      contactDao.updateGroup(groupName, groupGuid, msgType, userGuids);
   }

   public void removeContacts(List<String> session) {
      contactDao.deleteGroupsBySession(session);
   }

   public List<LoginInfo> getContacts() {
      return contactDao.listGroups();
   }

   public void updateMessageStatus(List<String> msgIds, int status) {
      messageDao.applyBatch(msgIds, status);
   }

   public void updateFileInfo(FileInfo fileInfo) {
      messageDao.updateFileState(fileInfo);
   }

   public void markMessageRead(String sessionId) {
      messageDao.clearVoiceUnread(sessionId);
   }

   public List<Message2> getMessages() {
      return messageDao.getUnreadIncoming();
   }

   public List<ShareMessage> getConversations() {
      return convDao.listConversations();
   }

   public List<ShareMessage> getPinnedConversations() {
      return convDao.listVisibleConversations();
   }

   public ShareMessage getConversation(String sessionId) {
      return convDao.getConversation(sessionId);
   }

   public void removeConversation(String sessionId) {
      convDao.clearNewFlag(sessionId);
   }

   public void deleteMessagesByConversation(String conversationGuid) {
      messageDao.markConversationRead(conversationGuid);
   }

   public List<NameCount> getMessageReceivers() {
      return messageDao.getUnreadCounts();
   }

   public Message2 getMessageByGuid(String msgGuid) {
      return messageDao.getLatestMessage(msgGuid);
   }

   /**
    * Compares the guid with the logged-in user's name, not with currentUserGuid.
    */
   public boolean isSelfGuid(String guid) {
      return WordMasker.equalsIgnoreCase(guid, UserAccount.getInstance().getUserName());
   }

   public Conversation getCurrentUser() {
      return userDao.getCurrentUser();
   }

   /**
    * getAnonymousUser is called twice, and only the second call's result is returned.
    */
   public Conversation refreshCurrentUser() {
      userDao.getAnonymousUser();
      return userDao.getAnonymousUser();
   }

   public ContentInfo getSession(String sessionId) {
      return sessionDao.findSession(sessionId);
   }

   public LoginInfo getContact(String groupId) {
      return contactDao.getGroup(groupId);
   }

   public int getUsersCount() {
      return convDao.countNewConversations();
   }

   public boolean saveDepartments(List<CodedNameList> deptList) {
      return deptDao.syncDeptUsers(deptList);
   }

   public void saveUsers(List<UserDetail> userList) {
      userDao.updateUserList(userList);
   }

   public void updateDepartments(List<RequestInfo> roomInfoList) {
      deptDao.updateDeptList(roomInfoList);
   }

   public List<TransferProgress> getDepartments(int parentId) {
      return deptDao.getSubDepts(parentId);
   }

   public List<Conversation> getUsersByDept(int deptId) {
      return userDao.getUsersByDept(deptId);
   }

   public TransferProgress getDepartment(int deptId) {
      return deptDao.getDept(deptId);
   }

   public boolean isFavorite(String userId) {
      return favoriteDao.isFrequentContact(userId);
   }

   public List<Conversation> getFavoriteUsers() {
      return favoriteDao.listFrequentContacts();
   }

   public List<String> getFavoriteGuids() {
      return favoriteDao.listFrequentContactUsers();
   }

   public void addFavorite(String userId) {
      favoriteDao.addFrequentContact(userId);
   }

   public void addFavorites(List<String> userIds) {
      // All ids are handled in one transaction on the IM database, each through addFavorite.
      imCache.getDatabase().executeTransaction(new ReceiverListTask(this, userIds));
   }

   public void removeFavorite(String userId) {
      favoriteDao.removeFrequentContact(userId);
   }

   public boolean hasFavorite(String groupId) {
      return favoriteDao.isFrequentGroup(groupId);
   }

   public List<IdentityInfo> getFavoriteEntries() {
      return favoriteDao.listFrequentGroups();
   }

   public String getFavoriteName(String groupId) {
      return favoriteDao.getFrequentGroupName(groupId);
   }

   public boolean isFavoriteEntry(String groupId) {
      return favoriteDao.hasFrequentGroupName(groupId);
   }

   public List<String> getFavoriteGroups(String groupId) {
      return favoriteDao.listFrequentGroupUsers(groupId);
   }

   public void addFavoriteGroup(String groupId, List<String> userGuids) {
      favoriteDao.addFrequentGroupUsers(groupId, userGuids);
   }

   public void removeFavoriteGroup(String groupId) {
      favoriteDao.removeFrequentGroup(groupId);
   }

   public List<String> getUserGuidList(String conversationId)
   {
      return userDao.getConversationReceivers(conversationId);
   }

   public List<Conversation> searchUsers(String keyword) {
      return userDao.getConversationUsers(keyword);
   }

   public void saveConversation(String sessionId, String userIds, String receipt, int msgType) {
      convDao.updateConversationSession(sessionId, userIds, receipt, msgType);
   }

   public void updateConversation(String conversationId, String senderGuid) {
      convDao.addConversationReceiver(conversationId, senderGuid);
   }

   public void setFavoriteName(String hashCode, String name) {
      favoriteDao.updateFrequentGroup(hashCode, name);
   }

   public List<Conversation> getAllUsers() {
      return userDao.getRecentContacts();
   }

   public List<Conversation> getAllUserEntries() {
      return userDao.getAllUsers();
   }

   public List<String> getConversationReceivers(String msgGuid) {
      return convDao.listConversationReceivers(msgGuid);
   }

   public ShareMessage findConversation(String hashCode) {
      return convDao.findConversationByHashCode(hashCode);
   }

   /**
    * The receiver insert, receipt insert and hash update of ReceiverInsertTask all run in one
    * transaction opened on the IM database.
    */
   public void addReceiver(String conversationId, String receiverId)
   {
      Database database = imCache.getDatabase();
      database.executeTransaction(new ReceiverInsertTask(this, database, conversationId, receiverId));
   }

   public void setConversationFlag(String sessionId, boolean enabled) {
      convDao.saveConversation(sessionId, enabled);
   }

   public void clearConversation(final String conversationId)
   {
      Database db = imCache.getDatabase();
      db.executeTransaction(new ClearConversationTask(this, db, conversationId));
   }

   /**
    * ClearAllTask is given the GROUP database as well, but the transaction is opened on the IM
    * database only.
    */
   public void syncConversations() {
      Database db1 = imCache.getDatabase();
      Database db2 = groupCache.getDatabase();
      db1.executeTransaction(new ClearAllTask(this, db1, db2));
   }

   /**
    * DeleteMessageTask receives the conversation guid first and the message guid second, the
    * reverse of this method's parameter order.
    */
   public void ensureConversation(String msgGuid, String conversationGuid) {
      Database db = imCache.getDatabase();
      db.executeTransaction(new DeleteMessageTask(this, db, conversationGuid, msgGuid));
   }

   /**
    * Finds a conversation that has body as a receiver and at least one message of msgType, by
    * joining the two tables on conversationGuid. msgType is bound as text, so 3 becomes "3".
    * queryString yields one String even when several conversations match.
    */
   public String findConversationGuid(String body, int msgType) {
      return imCache.getDatabase().queryString("select distinct t_conv_receivers.conversationGuid from t_conv_receivers,t_message where t_conv_receivers.[receiver] = ? and t_conv_receivers.[conversationGuid] = t_message.[conversationGuid] and t_message.[msgType] = ?", new String[] { body, String.valueOf(msgType) });
   }

   /**
    * Resolves the group's user guids through getUsersByGuids, so members unknown locally are
    * dropped from the result and requested from the server.
    */
   public List<Conversation> getUsersByContact(String groupGuid) {
      return getUsersByGuids(contactDao.listGroupUsers(groupGuid));
   }

   /**
    * Returns an empty list for null or empty input. Known users come back in input order, with
    * their note set to their department names. Each unknown guid is left out and triggers one
    * user-info request with a fresh request id. For example, [a, b, c] with b unknown yields [a,
    * c] and one request for b.
    */
   public List<Conversation> getUsersByGuids(List<String> userGuids) {
      List result = new ArrayList();

      if ((userGuids != null) && (!userGuids.isEmpty())) {
         Iterator iterator = userGuids.iterator();

         while (iterator.hasNext()) {
            String userId = (String)iterator.next();
            Conversation User = userDao.getMiniUserInfo(userId);
            if (User == null) {
               // Unknown user: ask the server for its details instead of listing it
               int requestId = IdGenerator.nextRequestId();
               ServiceManager.getInstance().sendUserInfoReq(userId, requestId);
            }
            else {
               User.setNote(userDao.getDeptNames(userId));
               result.add(User);
            }
         }
      }
      return result;
   }

   /**
    * Returns null for a null source and skips null elements. Each remaining user is added as a new
    * Conversation built from it, with its note set to the department names, so the note is set on
    * the new object rather than on the source element.
    */
   public List<Conversation> copyUsersWithNames(List<Conversation> source) {
      List result = source == null ? null : new ArrayList();
      if (source != null) {
         for (Conversation user : source) {
            if (user != null) {
               String name = userDao.getDeptNames(user.getRawName());
               Conversation copy = new Conversation(user);
               copy.setNote(name);
               result.add(copy);
            }
         }
      }
      return result;
   }

   public List<String> getMessageGuids(String sessionId, int offset) {
      return messageDao.getMessageContents(sessionId, offset);
   }

   public List<Message2> getMessagesOf(String conversationId, int limit) {
      return messageDao.getRecentMessages(conversationId, limit);
   }

   public int getMessageCount(String sessionId) {
      return messageDao.countMessages(sessionId);
   }

   public boolean hasMessagesAfter(Date since) {
      return messageDao.deleteFilesBefore(since);
   }

   /**
    * Starts a LoadDataTask, which searches on a background thread and reports each partial result
    * to the callback. cancelLoading resets the same SearchManager that this task uses.
    */
   public void loadAllData(String sessionId, ResultCallback callback) {
      new LoadDataTask(this, sessionId, callback).execute(new Void[0]);
   }

   public void cancelLoading() {
      cacheLoader.reset();
   }

   /**
    * ChatDatabase does not implement Cloneable, so Object.clone throws CloneNotSupportedException
    * here.
    */
   @Override
   protected Object clone() throws CloneNotSupportedException
   {
      return super.clone();
   }

   public CollectItem getCollect(String collectGuid) {
      return messageDao.getCollect(collectGuid);
   }

   public List<CollectItem> getCollectsPage(String tag, int index, int pageSize) {
      return messageDao.searchCollects(tag, index, pageSize);
   }

   public List<CollectItem> getCollectsByType(int collectType, String tag, int page, int pageSize) {
      return messageDao.searchCollectsByType(collectType, tag, page, pageSize);
   }

   public boolean addCollect(CollectItem item) {
      return messageDao.saveCollect(item);
   }

   public void setCollectTag(String collectGuid, String tag) {
      messageDao.updateCollectTag(collectGuid, tag);
   }

   public void removeCollect(String collectGuid) {
      messageDao.deleteCollect(collectGuid);
   }

   public List<String> getUserGuidsByDept(int deptId) {
      return userDao.getUserGuidsByDept(deptId);
   }

   public List<String> getDeptUserGuids(int deptId) {
      return userDao.getUserGuidsByDeptTree(deptId);
   }
}
