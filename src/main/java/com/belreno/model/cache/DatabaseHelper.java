/*
 * Creates and migrates one of three SQLite schemas through Android's SQLiteOpenHelper, at schema
 * version 21; the constructor's dbType ("ORG", "GROUP" or "IM") chooses which tables a file gets.
 * open() calls getWritableDatabase, which runs onCreate for a new file or onUpgrade for a file
 * stored at an older version, and close() releases the handle that open() stored. onCreate builds
 * the current tables for the type directly. onUpgrade falls through a chain of step methods
 * starting at the stored version, each guarded by type, and then ensures the collect table for IM.
 * Most steps catch and log their own SQLite errors so that later steps still run, and the static
 * SQL strings are shared between creation and the migration steps.
 */
package com.belreno.model.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.belreno.activity.ChatStarter;
import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.ReceiverRowHandler;
import com.belreno.model.Conversation;
import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Every upgrade step that fails logs through this logger under the "DATAB" name.
	 */
	private final Logger logger = LoggerFactory.getLogger("DATAB");
	
	/**
	 * Holds the handle from open() and is reset to null by close(); onCreate and onUpgrade receive
	 * their own db parameter, which hides this field inside those methods.
	 */
	private SQLiteDatabase db = null;
	/**
	 * Used to read the system user name from string resources in insertSystemUser and
	 * updateUserNameFromSettings.
	 */
	private Context context;
	private String dbName;
	/**
	 * Compared with exact equals calls, so a value other than the three known types creates and
	 * migrates no type-specific tables, and a null value throws NullPointerException in onCreate,
	 * outside its SQLiteException catch.
	 */
	private String dbType;
	private static boolean upgradeRunFlag = false;
	private static boolean createRunFlag = false;

	/**
	 * Rewrites a column holding a userGuid to that user's userName. For example, a receiver
	 * 'g1' with a t_user row (userGuid 'g1', userName 'u1') becomes 'u1'. The WHERE EXISTS leaves
	 * rows with no matching user unchanged instead of setting them to NULL.
	 */
	private static String updateReceiverUserSql = "UPDATE t_conv_receivers SET receiver = (SELECT t_user.userName " +
			"FROM t_user WHERE t_user.userGuid = t_conv_receivers.receiver)" +
			"WHERE EXISTS (SELECT * FROM t_user WHERE t_user.userGuid = t_conv_receivers.receiver);";
	/**
	 * Same userGuid-to-userName rewrite as the statement above, applied to the frequent contacts
	 * table, and likewise leaving unmatched rows as they are.
	 */
	private static String updateFrequentContactUserSql = "UPDATE t_frequently_contact SET userGuid = (SELECT t_user.userName " +
			"FROM t_user WHERE t_user.userGuid = t_frequently_contact.userGuid)" +
			"WHERE EXISTS (SELECT * FROM t_user WHERE t_user.userGuid = t_frequently_contact.userGuid);";
	private static String updateMessageSenderSql = "UPDATE t_message SET senderGuid = (SELECT t_user.userName " +
			"FROM t_user WHERE t_user.userGuid = t_message.senderGuid)" +
			"WHERE EXISTS (SELECT * FROM t_user WHERE t_user.userGuid = t_message.senderGuid);";
	private static String updateReceiversReceiverSql = "UPDATE t_receivers SET receiverGuid = (SELECT t_user.userName " +
			"FROM t_user WHERE t_user.userGuid = t_receivers.receiverGuid)" +
			"WHERE EXISTS (SELECT * FROM t_user WHERE t_user.userGuid = t_receivers.receiverGuid);";
	private static String updateSessionInitiatorSql = "UPDATE t_session SET initiatorGuid = (SELECT t_user.userName " +
			"FROM t_user WHERE t_user.userGuid = t_session.initiatorGuid)" +
			"WHERE EXISTS (SELECT * FROM t_user WHERE t_user.userGuid = t_session.initiatorGuid);";
	private static String updateFrequentGroupUserSql = "UPDATE t_frequently_group_user SET userGuid = (SELECT t_user.userName " +
			"FROM t_user WHERE t_user.userGuid = t_frequently_group_user.userGuid)" +
			"WHERE EXISTS (SELECT * FROM t_user WHERE t_user.userGuid = t_frequently_group_user.userGuid);";
	private static String updateDeptUserSql = "UPDATE t_dept_user SET user = (SELECT t_user.userName " +
			"FROM t_user WHERE t_user.userGuid = t_dept_user.user) " +
			"WHERE EXISTS (SELECT * FROM t_user WHERE t_user.userGuid = t_dept_user.user);";
	/**
	 * Group variant of the rewrite: a groupGuid becomes that group's sessionId, so 'G1' with a
	 * t_group row (groupGuid 'G1', sessionId 'S9') becomes 'S9'. Rows whose groupGuid has no
	 * t_group row keep their value because of the WHERE EXISTS.
	 */
	private static String updateFrequentGroupUserGroupSql = "UPDATE t_frequently_group_user SET groupGuid = (SELECT t_group.sessionId " +
			"FROM t_group WHERE t_group.groupGuid = t_frequently_group_user.groupGuid)" +
			"WHERE EXISTS (SELECT * FROM t_group WHERE t_group.groupGuid = t_frequently_group_user.groupGuid);";
	private static String updateFrequentGroupGroupSql = "UPDATE t_frequently_group SET groupGuid = (SELECT t_group.sessionId " +
			"FROM t_group WHERE t_group.groupGuid = t_frequently_group.groupGuid)" +
			"WHERE EXISTS (SELECT * FROM t_group WHERE t_group.groupGuid = t_frequently_group.groupGuid);";
	private static String updateConversationGroupSql = "UPDATE t_conversation SET conversationGuid = (SELECT t_group.sessionId " +
			"FROM t_group WHERE t_group.groupGuid = t_conversation.conversationGuid)" +
			"WHERE EXISTS (SELECT * FROM t_group WHERE t_group.groupGuid = t_conversation.conversationGuid);";
	private static String updateMessageConversationSql = "UPDATE t_message SET conversationGuid = (SELECT t_group.sessionId " +
			"FROM t_group WHERE t_group.groupGuid = t_message.conversationGuid)" +
			"WHERE EXISTS (SELECT * FROM t_group WHERE t_group.groupGuid = t_message.conversationGuid);";
	private static String updateGroupReceiverSql = "UPDATE t_group_receiver SET groupGuid = (SELECT t_group.sessionId " +
			"FROM t_group WHERE t_group.groupGuid = t_group_receiver.groupGuid)" +
			"WHERE EXISTS (SELECT * FROM t_group WHERE t_group.groupGuid = t_group_receiver.groupGuid);";
	private static String updateConvReceiversConversationSql = "UPDATE t_conv_receivers SET conversationGuid = (SELECT t_group.sessionId " +
			"FROM t_group WHERE t_group.groupGuid = t_conv_receivers.conversationGuid)" +
			"WHERE EXISTS (SELECT * FROM t_group WHERE t_group.groupGuid = t_conv_receivers.conversationGuid);";
	private static String updateGroupSessionSql = "UPDATE t_group SET groupGuid = sessionId FROM t_group;";
	
	/**
	 * Renaming moves a table aside so a new table with the current definition can be created under
	 * the old name, refilled from the _Temp copy, and the copy then dropped.
	 */
	private static String renameSessionSql = "ALTER TABLE t_session RENAME TO t_session_Temp;";
	private static String renameMessageSql = "ALTER TABLE t_message RENAME TO t_message_Temp;";
	private static String renameReceiversSql = "ALTER TABLE t_receivers RENAME TO t_receivers_Temp;";
	private static String renameFrequentContactSql = "ALTER TABLE t_frequently_contact RENAME TO t_frequently_contact_Temp;";
	private static String renameFrequentGroupUserSql = "ALTER TABLE t_frequently_group_user RENAME TO t_frequently_group_user_Temp;";
	private static String renameConvReceiversSql = "ALTER TABLE t_conv_receivers RENAME TO t_conv_receivers_Temp;";
	private static String renameDeptUserSql = "ALTER TABLE t_dept_user RENAME TO t_dept_user_Temp;";
	private static String renameUserSql = "ALTER TABLE t_user RENAME TO t_user_Temp;";
	private static String renameGroupSql = "ALTER TABLE t_group RENAME TO t_group_Temp;";
	
	/**
	 * Copies sessionId into both groupGuid and sessionId and resets version to 0, so after the
	 * rebuild a group's key equals its sessionId; a temp row ('G1', 'Team', 'S9') becomes ('S9',
	 * 'Team', 'S9', 0).
	 */
	private static String insertGroupFromTempSql = "INSERT INTO t_group(groupGuid,groupName,sessionId,version) " +
			"SELECT sessionId,groupName,sessionId,0 FROM t_group_Temp;";
	private static String dropGroupTempSql = "DROP TABLE t_group_Temp";
	
	/**
	 * These SELECT * copies depend on the temp table having the same number of columns, in the
	 * same order, as the newly created table; any mismatch makes the statement fail.
	 */
	private static String insertSessionFromTempSql = "INSERT INTO t_session SELECT * FROM t_session_Temp;";
	private static String insertMessageFromTempSql = "INSERT INTO t_message SELECT * FROM t_message_Temp;";
	private static String insertReceiversFromTempSql = "INSERT INTO t_receivers SELECT * FROM t_receivers_Temp;";
	private static String insertFrequentContactFromTempSql = "INSERT INTO t_frequently_contact SELECT * FROM t_frequently_contact_Temp;";
	private static String insertFrequentGroupUserFromTempSql = "INSERT INTO t_frequently_group_user SELECT * FROM t_frequently_group_user_Temp;";
	private static String insertConvReceiversFromTempSql = "INSERT INTO t_conv_receivers SELECT * FROM t_conv_receivers_Temp;";
	private static String insertDeptUserFromTempSql = "INSERT INTO t_dept_user SELECT * FROM t_dept_user_Temp;";
	/**
	 * Names its columns explicitly, so any column of the old t_user that is not listed, such as
	 * userGuid, is not carried into the new table, where userName is the primary key.
	 */
	private static String insertUserFromTempSql = "INSERT INTO t_user(userName , userId, name , gender, mobile, email, phone, age , position, sortId , updateTime) " +
			"SELECT userName , userId, name , gender, mobile, email, phone, age , position, sortId , updateTime FROM t_user_Temp;";
	
	/**
	 * None of these drops uses IF EXISTS, so dropping a table that is not there throws; inside
	 * rebuildTables that throw rolls back the whole transaction for the current type.
	 */
	private static String dropUserSql = "DROP TABLE t_user;";
	private static String dropDeptSql = "DROP TABLE t_dept;";
	private static String dropDeptStructSql = "DROP TABLE t_dept_struct;";
	private static String dropDeptUserInfoSql = "DROP TABLE t_dept_user_info;";
	private static String dropFrequentGroupSql = "DROP TABLE t_frequently_group;";
	private static String dropGroupSql = "DROP TABLE t_group;";
	private static String dropMyInfoSql = "DROP TABLE t_myInfo;";
	
	private static String dropSessionTempSql = "DROP TABLE t_session_Temp;";
	private static String dropMessageTempSql = "DROP TABLE t_message_Temp;";
	private static String dropReceiversTempSql = "DROP TABLE t_receivers_Temp;";

	private static String dropDeptUserSql = "DROP TABLE t_dept_user;";
	private static String dropFrequentContactTempSql = "DROP TABLE t_frequently_contact_Temp;";
	private static String dropFrequentGroupUserTempSql = "DROP TABLE t_frequently_group_user_Temp;";
	private static String dropConvReceiversTempSql = "DROP TABLE t_conv_receivers_Temp;";
	private static String dropDeptUserTempSql = "DROP TABLE t_dept_user_Temp;";
	private static String dropUserTempSql = "DROP TABLE t_user_Temp;";

	/**
	 * userName is the primary key here, so a second row with the same userName is rejected.
	 */
	private static String createUserTableSql =  "CREATE TABLE IF NOT EXISTS t_user(userName TEXT PRIMARY KEY NOT NULL, " +
			"userId INTEGER,name TEXT, gender INTEGER, mobile TEXT, " +
			"email TEXT, phone TEXT, age INTEGER, position TEXT, sortId INTEGER, updateTime INTEGER);";

	private static String createConversationTableSql = "CREATE TABLE IF NOT EXISTS t_conversation(conversationGuid TEXT PRIMARY KEY NOT NULL, " +
			"latestMsgGuid TEXT, firstMsgGuid TEXT, newFlag INTEGER, timex INTEGER, sessionId TEXT, hashCode TEXT, convType INT);";

	private static String createSessionTableSql = "CREATE TABLE IF NOT EXISTS t_session(sessionId TEXT PRIMARY KEY NOT NULL, " +
			"title TEXT, initiator TEXT);";

	/**
	 * onCreate adds a newFlag column to this table right after creating it, which keeps new files
	 * in line with upgraded ones.
	 */
	private static String createMessageTableSql = "CREATE TABLE IF NOT EXISTS t_message(msgGuid TEXT PRIMARY KEY NOT NULL, " +
			"conversationGuid TEXT, sessionId TEXT, sender TEXT, content TEXT, msgType INTEGER, sendTime INTEGER, " +
			"timex INTEGER, fileType INTEGER, fileReceivedFlag INTEGER, fileMessage BLOB, fileAction INTEGER, fileState INTEGER,voiceReadState BYTE,richPart BLOB);";

	private static String createReceiversTableSql = "CREATE TABLE IF NOT EXISTS t_receivers(msgGuid TEXT NOT NULL, " +
			"receiver TEXT NOT NULL, status INT, updateTime INTEGER, PRIMARY KEY(msgGuid, receiver));";

	private static String createGroupTableSql = "CREATE TABLE IF NOT EXISTS t_group(groupGuid TEXT NOT NULL PRIMARY KEY, " +
			"groupName TEXT NOT NULL, sessionId TEXT NOT NULL, version INT);";

	private static String createGroupUserTableSql = "CREATE TABLE IF NOT EXISTS t_group_user(groupGuid TEXT NOT NULL " +
			"REFERENCES t_group(groupGuid) ON DELETE CASCADE, user TEXT NOT NULL, PRIMARY KEY(groupGuid, user))";

	private static String createBroadcastReceiversTableSql = "CREATE TABLE IF NOT EXISTS t_broadcast_receivers(msgGuid TEXT NOT NULL PRIMARY KEY, " +
			"receivers TEXT NOT NULL, displayReceivers TEXT NOT NULL);";

	private static String createGroupReceiverTableSql = "CREATE TABLE IF NOT EXISTS t_group_receiver(msgGuid TEXT NOT NULL PRIMARY KEY, " +
			"groupGuid TEXT NOT NULL);";

	private static String createCollectTableSql = "CREATE TABLE IF NOT EXISTS t_collect(collectGuid TEXT PRIMARY KEY NOT NULL," +
			"userName TEXT,collectTime INTEGER,contect TEXT,collectType INTEGER,filePath TEXT," +
			"collectTag TEXT,collectTitle TEXT, richPart BLOB,gender INT,convGuid TEXT)";

	private static String createDeptTableSql = "CREATE TABLE IF NOT EXISTS t_dept(deptId INTEGER PRIMARY KEY, " +
			"deptName TEXT, sortId INTEGER, parentDeptId INTEGER, updateTime INTEGER);";

	private static String createDeptUserTableSql = "CREATE TABLE IF NOT EXISTS t_dept_user(deptId INTEGER, " +
			"user TEXT, updateTime INTEGER, PRIMARY KEY(deptId, user));";

	/**
	 * Has no key, so the same user may be stored more than once.
	 */
	private static String createFrequentContactTableSql = "CREATE TABLE IF NOT EXISTS t_frequently_contact(user TEXT NOT NULL)";

	private static String createFrequentGroupTableSql = "CREATE TABLE IF NOT EXISTS t_frequently_group(groupGuid TEXT NOT NULL PRIMARY KEY, " +
			"groupName TEXT NOT NULL UNIQUE)";

	private static String createFrequentGroupUserTableSql = "CREATE TABLE IF NOT EXISTS t_frequently_group_user(groupGuid TEXT NOT NULL, " +
			"user TEXT NOT NULL, PRIMARY KEY(groupGuid, user))";

	private static String createConvReceiversTableSql = "CREATE TABLE IF NOT EXISTS t_conv_receivers(conversationGuid TEXT, " +
			"receiver TEXT, PRIMARY KEY(conversationGuid, receiver));";

	/**
	 * Has no IF NOT EXISTS, so it throws when an index with this name already exists.
	 */
	private static String createUserNameIndexSql = "CREATE INDEX t_user_userName_Index ON t_user(userName);";

	private static String createDeptUserNameIndexSql = "CREATE INDEX t_deptUser_userName_Index ON t_dept_user(user);";

	private static String renameFrequentGroupUserTempSql = "ALTER TABLE t_frequently_group_user RENAME TO t_frequently_group_user_Temp;";

	/**
	 * Used by rebuildTables to remove tables that belong to a database type other than the one
	 * being rebuilt.
	 */
	private static String dropBroadcastReceiversSql = "DROP TABLE t_broadcast_receivers;";
	private static String dropFrequentContactSql = "DROP TABLE t_frequently_contact;";
	private static String dropConversationSql = "DROP TABLE t_conversation;";
	private static String dropSessionSql = "DROP TABLE t_session;";
	private static String dropMessageSql = "DROP TABLE t_message;";
	private static String dropReceiversSql = "DROP TABLE t_receivers;";
	private static String dropConvReceiversSql = "DROP TABLE t_conv_receivers;";
	private static String dropFrequentGroupUserSql = "DROP TABLE t_frequently_group_user;";
	private static String dropGroupReceiverSql = "DROP TABLE t_group_receiver;";

	
	/**
	 * The version 21 passed to SQLiteOpenHelper is what a file is compared against: a file stored
	 * at a lower version is handed to onUpgrade with its stored version as oldVersion, and raising
	 * this number requires a matching step there. The null argument selects the default cursor
	 * factory.
	 */
	public DatabaseHelper(Context context, String fileName, String dbType) {
		super(context, fileName, null, 21);
		this.context = context;
		this.dbName = fileName;
		this.dbType = dbType;
	}
	
	/**
	 * The first call on a file creates or upgrades it before the handle is returned, so onCreate
	 * or onUpgrade runs inside this call.
	 */
	public synchronized void open() {
		this.db = this.getWritableDatabase();
	}
	
	/**
	 * Locks both the helper and the handle, so a close cannot interleave with other code that
	 * synchronizes on the same handle; resetting the field to null makes a second call do nothing.
	 */
	@Override
	public synchronized void close() {
		if (db != null) {
			synchronized (db) {
				db.close();
			}
		}
		db = null;
	}

	/**
	 * Builds the current schema for the type in one pass, with no migration steps; because every
	 * create statement uses IF NOT EXISTS, the repeated create statements in the IM branch have no
	 * further effect.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			if (dbType.equals("ORG")) {
				db.execSQL(createUserTableSql);
				db.execSQL(createDeptTableSql);
				db.execSQL(createDeptUserTableSql);
				// The system user is inserted before the indexes are built, into the t_user table
				// created just above.
				insertSystemUser(db);
				db.execSQL(createUserNameIndexSql);
				db.execSQL(createDeptUserNameIndexSql);
			}

			if (dbType.equals("GROUP")) {
				db.execSQL(createGroupTableSql);
				db.execSQL(createGroupReceiverTableSql);
				db.execSQL(createFrequentGroupTableSql);
				db.execSQL(createFrequentGroupUserTableSql);
				db.execSQL(createGroupUserTableSql);
			}

			if (dbType.equals("IM")) {
				db.execSQL(createBroadcastReceiversTableSql);
				db.execSQL(createFrequentContactTableSql);
				db.execSQL(createConversationTableSql);
				db.execSQL(createSessionTableSql);
				db.execSQL(createMessageTableSql);
				db.execSQL(createReceiversTableSql);
				db.execSQL(createBroadcastReceiversTableSql);
				db.execSQL(createFrequentContactTableSql);
				db.execSQL(createConvReceiversTableSql);
				// t_message's create statement does not include newFlag, so it is added here as it
				// is by upgrade step 18, giving new and upgraded files the same columns.
				db.execSQL("ALTER TABLE t_message ADD COLUMN newFlag INTEGER;");
				db.execSQL(createCollectTableSql);

			}
		} catch (SQLiteException se) {

			// The error is printed, not rethrown, so onCreate returns normally and
			// SQLiteOpenHelper still records version 21 even when some table was not created.
			se.printStackTrace();
		}
	}
	
	/**
	 * For example, oldVersion 17 runs resetGroupVersions for GROUP, then addNewFlagColumn and
	 * addRichPartColumn for IM, and breaks; any oldVersion outside 1 to 19, such as 20, goes to
	 * default and runs no step. In both cases createCollectTable still follows for IM.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrade steps fall through so every step from oldVersion onwards runs
		switch (oldVersion) {
		case 1:
			if (dbType.equals("IM")) {
				addTimexToMessage(db);
			}
		case 2:
			if (dbType.equals("IM")) {
				addConversationColumns(db);
			}
		case 3:
			if (dbType.equals("IM")) {
				createGroupTables(db);
			}
		case 4:
			if (dbType.equals("IM")) {
				fillUserNames(db);
			}
		case 5:
			if (dbType.equals("IM")) {
				createDeptTables(db);
			}
		case 6:
			if (dbType.equals("IM")) {
				addUpdateTimeToUser(db);
			}
		case 7:
			if (dbType.equals("IM")) {
				createFrequentContactTables(db);
			}
		case 8:
			if (dbType.equals("IM")) {
				addConversationSessionColumns(db);
			}
		case 9:
			if (dbType.equals("IM")) {
				updateUserNameFromSettings(db);
			}
		case 10:
			if (dbType.equals("IM")) {
				createGroupSessionIds(db);
			}
		case 11:
			if (dbType.equals("IM")) {
				addFileTypeColumn(db);
			}
		case 12:
			if (dbType.equals("IM")) {
				addFileReceivedColumns(db);
			}
		case 13:
			if (dbType.equals("IM")) {
				addFileStateColumns(db);				
			}
		case 14:
			if (dbType.equals("IM")) {
				addVoiceReadStateColumn(db);				
			}
		case 15:
			if (dbType.equals("IM")) {
				createUserNameIndexes(db);
			}
		case 16:
			// The only step that runs for every type; rebuildTables picks its branch from dbType
			// itself.
			rebuildTables(db);
		case 17:
			if (dbType.equals("GROUP")) {
				resetGroupVersions(db);
			}
		case 18:
			if (dbType.equals("IM")) {
				addNewFlagColumn(db);
			}
		case 19:

			if (dbType.equals("IM")) {
				addRichPartColumn(db);
			}
			break;
		default:
			break;
		}
		// Runs after every IM upgrade, whichever case was entered, and the IF NOT EXISTS in the
		// create statement makes it harmless when the table already exists.
		if (dbType.equals("IM")) {
			createCollectTable(db);
		}
	}

	/**
	 * Reads the name from resources and uses it as both userName and name. Conversation.systemName
	 * is assigned before the insert runs, so it holds the name even when the insert then throws.
	 */
	private void insertSystemUser(SQLiteDatabase db) {
		String systemUserName = context.getString(R.string.str_system_username);
		// insertUserFormatSql is a static field, so it is set when the class is initialized; its
		// updateTime comes from AppUtils.nowSeconds() at that point, not at the time of this
		// insert.
		String insertSystemUser = String.format(insertUserFormatSql, systemUserName , systemUserName);
		Conversation.systemName = systemUserName;
		db.execSQL(insertSystemUser);
	}
	
	/**
	 * Seeds the new timex column from sendTime so existing messages get a value; if the ALTER
	 * fails, the copy is skipped because both statements share one try.
	 */
	private void addTimexToMessage(SQLiteDatabase db) {
		try {
			String alterMessageTableSql = "ALTER TABLE t_message ADD COLUMN timex INTEGER;";
			db.execSQL(alterMessageTableSql);
			db.execSQL("update t_message set timex = sendTime;");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade1To2() failed", se);
		} 
	}

	/**
	 * Runs after step 1 in the fall-through, which is what makes t_message.timex available to the
	 * last statement. A conversation whose latestMsgGuid matches no message gets NULL timex,
	 * because the scalar subquery returns no row.
	 */
	private void addConversationColumns(SQLiteDatabase db) {
		try {
			String addFirstMsgGuidSql = "ALTER TABLE t_conversation ADD COLUMN firstMsgGuid TEXT;";
			String addNewFlagSql = "ALTER TABLE t_conversation ADD COLUMN newFlag INTEGER;";
			String addTimexSql = "ALTER TABLE t_conversation ADD COLUMN timex INTEGER;";
			
			db.execSQL(addFirstMsgGuidSql);
			db.execSQL(addNewFlagSql);
			db.execSQL(addTimexSql);
			db.execSQL("update t_conversation set firstMsgGuid = latestMsgGuid, newFlag = 0;");
			db.execSQL("update t_conversation set timex = (select a.timex from t_message as a where a.msgGuid = t_conversation.latestMsgGuid);");
		}
		catch (SQLiteException se) {
			logger.error("upgrade2To3() failed", se);
		}
	}
	
	/**
	 * Creates the IM-side group tables, each with IF NOT EXISTS, so the step can repeat without
	 * error.
	 */
	private void createGroupTables(SQLiteDatabase db) {
		try {
			db.execSQL(createGroupTableSql);
			db.execSQL(createBroadcastReceiversTableSql);
			db.execSQL(createGroupReceiverTableSql);
		} 
		catch (SQLiteException se) {
			logger.error("upgrade3To4() failed", se);
		}
	}
	
	/**
	 * Only rows whose name is exactly the empty string are filled; NULL names do not match = ''.
	 * If the system user insert throws, the update is skipped because both share one try.
	 */
	private void fillUserNames(SQLiteDatabase db) {
		try {
			insertSystemUser(db);
			db.execSQL("update t_user set name = userName where name = '';");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade4To5() failed", se);
		}
	}
	
	private void createDeptTables(SQLiteDatabase db) {
		try {
			db.execSQL(createDeptTableSql);
			db.execSQL(createDeptUserTableSql);
		} 
		catch (SQLiteException se) {
			logger.error("upgrade5To6() failed", se);
		}
	}
	
	/**
	 * Existing users get updateTime 0, so every row has a value after this step.
	 */
	private void addUpdateTimeToUser(SQLiteDatabase db) {
		try {
			String addUpdateTimeSql = "ALTER TABLE t_user ADD COLUMN updateTime integer;";
			db.execSQL(addUpdateTimeSql);
			db.execSQL("update t_user set updateTime = 0;");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade6To7() failed", se);
		}
	}
	
	private void createFrequentContactTables(SQLiteDatabase db) {
		try {
			db.execSQL(createFrequentContactTableSql);
			db.execSQL(createFrequentGroupTableSql);
			db.execSQL(createFrequentGroupUserTableSql);
		} 
		catch (SQLiteException se) {
			logger.error("upgrade7To8() failed", se);
		}
	}
	
	/**
	 * Adds the conversation key columns; hashCode is later filled per conversation by
	 * updateConversationHashCodes during step 16.
	 */
	private void addConversationSessionColumns(SQLiteDatabase db) {
		try {
			db.execSQL(createConvReceiversTableSql);
			db.execSQL("ALTER TABLE t_conversation ADD COLUMN sessionId TEXT;");
			db.execSQL("ALTER TABLE t_conversation ADD COLUMN hashCode TEXT;");
			db.execSQL("ALTER TABLE t_conversation ADD COLUMN convType INT;");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade8To9() failed", se);
		}
	}
	
	/**
	 * Matches the row whose userGuid equals the static Conversation.systemName. When the upgrade
	 * started at version 4 or lower, that value was set moments earlier by fillUserNames in the
	 * same run.
	 */
	private void updateUserNameFromSettings(SQLiteDatabase db) {
		try {
			String userName = context.getString(R.string.str_system_username);
			db.execSQL(String.format("update t_user set username = '%s', name = '%s' where userGuid = '%s';", userName, userName, Conversation.systemName));
		} 
		catch (SQLiteException se) {
			logger.error("upgrade9To10() failed", se);
		}		
	}
	
	/**
	 * Gives each group the largest sessionId among the messages routed to it through
	 * t_group_receiver. For example, a group with messages in sessions 'S1' and 'S2' gets 'S2',
	 * comparing as text, and a group with no such messages gets NULL.
	 */
	private void createGroupSessionIds(SQLiteDatabase db) {
		try {
			db.execSQL("ALTER TABLE t_group ADD COLUMN sessionId TEXT;");
			db.execSQL("create table if not exists t_group_session_id_temp(guid text primary key, sid text)");
			// Emptying the temp table first keeps rows left by an earlier failed run from breaking
			// the primary key on guid.
			db.execSQL("delete from t_group_session_id_temp");
			// guid is the temp table's primary key, so a single sessionId is kept for each group.
			db.execSQL("insert into t_group_session_id_temp(guid, sid) select c.groupGuid, max(a.sessionId) from t_message as a join t_group_receiver as b on a.msgGuid = b.msgGuid join t_group as c on b.groupGuid = c.groupGuid group by c.groupGuid");
			db.execSQL("update t_group set sessionId = (select sid from t_group_session_id_temp where guid = groupGuid)");
			// The helper table is needed only for the update above and is dropped within the same
			// step.
			db.execSQL("drop table t_group_session_id_temp");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade10To11() failed", se);
		}
	}
	
	private void addFileTypeColumn(SQLiteDatabase db) {
		try {
			db.execSQL("ALTER TABLE t_message ADD COLUMN fileType INTEGER;");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade11To12() failed", se);
		}
		
	}
	
	private void addFileReceivedColumns(SQLiteDatabase db) {
		try {
			db.execSQL("ALTER TABLE t_message ADD COLUMN fileReceivedFlag INTEGER;");
			db.execSQL("ALTER TABLE t_message ADD COLUMN ffileMessage BLOB;");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade12To13() failed", se);
		}
	}
	
	private void addFileStateColumns(SQLiteDatabase db) {
		try {
			db.execSQL("ALTER TABLE t_message ADD COLUMN fileAction INTEGER;");
			db.execSQL("ALTER TABLE t_message ADD COLUMN fileState INTEGER;");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade13To14() failed", se);
		}
	}
	
	private void addVoiceReadStateColumn(SQLiteDatabase db) {
		try {
			db.execSQL("ALTER TABLE t_message ADD COLUMN voiceReadState BYTE;");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade14To15() failed", se);
		}
	}
	
	/**
	 * Neither index uses IF NOT EXISTS, so if the first already exists the throw skips the second
	 * as well, and the error is only logged.
	 */
	private void createUserNameIndexes(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE INDEX t_user_userName_Index ON t_user(userName);");
			db.execSQL("CREATE INDEX t_deptUser_userGuid_Index ON t_dept_user(userGuid);");
		} 
		catch (SQLiteException se) {
			logger.error("upgrade15To16() failed", se);
		}
	}
	
	/**
	 * Each type's work runs in one transaction; any exception ends it without
	 * setTransactionSuccessful, so every rename, copy and drop for that type is rolled back
	 * together while the remaining upgrade steps still run.
	 */
	private void rebuildTables(SQLiteDatabase db) {
		// Rebuilds t_dept_user and t_user to the current definitions, rewrites dept users from
		// userGuid to userName, and drops every table that belongs to the IM or GROUP files.
		if (dbType.equals("ORG")) {
			db.beginTransaction();
			try {
				db.execSQL(renameDeptUserSql);
				db.execSQL(createDeptUserTableSql);
				db.execSQL(insertDeptUserFromTempSql);
				db.execSQL(dropDeptUserTempSql);
				// Has to run before t_user is renamed and rebuilt, because it looks up
				// t_user.userGuid, and that column is not copied into the new t_user.
				db.execSQL(updateDeptUserSql);
				db.execSQL(renameUserSql);
				db.execSQL(createUserTableSql);
				db.execSQL(insertUserFromTempSql);
				db.execSQL(dropUserTempSql);
				db.execSQL(dropBroadcastReceiversSql);
				db.execSQL(dropFrequentContactSql);
				db.execSQL(dropConversationSql);
				db.execSQL(dropSessionSql);
				db.execSQL(dropMessageSql);
				db.execSQL(dropReceiversSql);
				db.execSQL(dropConvReceiversSql);
				db.execSQL(dropDeptStructSql);
				db.execSQL(dropDeptUserInfoSql);
				db.execSQL(dropFrequentGroupSql);
				db.execSQL(dropGroupSql);
				db.execSQL(dropMyInfoSql);
				db.execSQL(dropFrequentGroupUserSql);
				db.execSQL(dropGroupReceiverSql);
				// The old indexes moved with the renamed tables and were dropped along with them,
				// which frees these index names for re-creation.
				db.execSQL(createUserNameIndexSql);
				db.execSQL(createDeptUserNameIndexSql);
				
				db.setTransactionSuccessful(); 
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
		// Converts the frequent-group and receiver group ids to sessionIds while t_group still
		// holds the old groupGuid values; after the rebuild below, groupGuid equals sessionId and
		// that mapping is no longer available.
		if (dbType.equals("GROUP")) {
			db.beginTransaction();

			try {
				db.execSQL(updateFrequentGroupGroupSql);
				db.execSQL(updateFrequentGroupUserSql);
				db.execSQL(updateFrequentGroupUserGroupSql);
				db.execSQL(renameFrequentGroupUserTempSql);
				db.execSQL(createFrequentGroupUserTableSql);
				db.execSQL(insertFrequentGroupUserFromTempSql);
				db.execSQL(dropFrequentGroupUserTempSql);
				db.execSQL(updateGroupReceiverSql);
				db.execSQL(createGroupUserTableSql);
				db.execSQL(renameGroupSql);
				db.execSQL(createGroupTableSql);
				db.execSQL(insertGroupFromTempSql);
				db.execSQL(dropGroupTempSql);
				db.execSQL(dropBroadcastReceiversSql);
				db.execSQL(dropFrequentContactSql);
				db.execSQL(dropConversationSql);
				db.execSQL(dropSessionSql);
				db.execSQL(dropMessageSql);
				db.execSQL(dropReceiversSql);
				db.execSQL(dropConvReceiversSql);
				db.execSQL(dropDeptStructSql);
				db.execSQL(dropDeptUserInfoSql);
				db.execSQL(dropMyInfoSql);

				// t_user is dropped only at the end, after updateFrequentGroupUserSql has used it
				// to map user guids to names.
				db.execSQL(dropUserSql);
				db.execSQL(dropDeptUserSql);
				db.execSQL(dropDeptSql);

				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
		// Rewrites group ids and user guids in the IM tables while t_group and t_user still exist,
		// then rebuilds five tables by rename, create and copy, and finally drops the ORG and
		// GROUP tables along with the temp copies.
		if (dbType.equals("IM")) {
			db.beginTransaction();
			try{
				db.execSQL(updateConversationGroupSql);
				db.execSQL(updateMessageConversationSql);
				db.execSQL(updateConvReceiversConversationSql);
				db.execSQL(updateReceiverUserSql);
				db.execSQL(updateFrequentContactUserSql);
				db.execSQL(updateMessageSenderSql);
				db.execSQL(updateReceiversReceiverSql);
				db.execSQL(updateSessionInitiatorSql);

				// Each renamed table is recreated from its current definition below and refilled
				// with SELECT *, so the two column lists must line up.
				db.execSQL(renameSessionSql);
				db.execSQL(renameMessageSql);
				db.execSQL(renameReceiversSql);
				db.execSQL(renameFrequentContactSql);
				db.execSQL(renameConvReceiversSql);
				logger.debug("alter table version 17");
				db.execSQL(createSessionTableSql);
				db.execSQL(createMessageTableSql);
				db.execSQL(createReceiversTableSql);
				db.execSQL(createFrequentContactTableSql);
				db.execSQL(createConvReceiversTableSql);
				logger.debug("create table version 17");
				db.execSQL(insertSessionFromTempSql);
				db.execSQL(insertMessageFromTempSql);
				db.execSQL(insertReceiversFromTempSql);
				db.execSQL(insertFrequentContactFromTempSql);
				db.execSQL(insertConvReceiversFromTempSql);
				logger.debug("insert table version 17");

				logger.debug("Alter group table version 17");
				db.execSQL(dropUserSql);
				db.execSQL(dropDeptUserSql);
				db.execSQL(dropDeptSql);

				db.execSQL(dropDeptStructSql);
				db.execSQL(dropDeptUserInfoSql);
				db.execSQL(dropFrequentGroupSql);
				db.execSQL(dropGroupSql);
				db.execSQL(dropMyInfoSql);

				db.execSQL(dropSessionTempSql);
				db.execSQL(dropMessageTempSql);
				db.execSQL(dropReceiversTempSql);
				db.execSQL(dropFrequentContactTempSql);
				db.execSQL(dropConvReceiversTempSql);
				db.execSQL(dropFrequentGroupUserSql);
				db.execSQL(dropGroupReceiverSql);
				logger.debug("drop table version 17");

				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}

			// Runs after the transaction has ended, whether it committed or rolled back, and its
			// updates are not part of that transaction.
			updateConversationHashCodes(db);
		}
	}
	
	/**
	 * For each conversation, reads its receivers from t_conv_receivers through Database and
	 * ReceiverRowHandler, filters them with ChatStarter.filterMembers, builds a key with
	 * ChatStarter.buildConversationKey and stores it in hashCode. On an empty table moveToFirst
	 * fails and isAfterLast is true, so the loop body never runs.
	 */
	private void updateConversationHashCodes(SQLiteDatabase db) {
		Cursor cur = null;
		try{
			String querySql = "SELECT conversationGuid From t_conversation;";
			cur = db.rawQuery(querySql, null);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				String guid = cur.getString(0);
				Database db1 = new Database(db);
				String s = "select receiver from t_conv_receivers where conversationGuid = ?;";
				String[] args = { guid };
				ReceiverRowHandler receiverHandler = new ReceiverRowHandler();
				List<String> receivers = db1.queryList(s, args,
						receiverHandler);
				String recCodes = ChatStarter.buildConversationKey(ChatStarter.filterMembers(receivers));
				String uptSql = "UPDATE t_conversation SET hashCode = ? where conversationGuid = ?";
				String[] arg = { recCodes, guid };
				db1.execSql(uptSql, arg);

				cur.moveToNext();
			}
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}

	}

	/**
	 * Sets every group's version to 0 and empties t_group_user; unlike most steps it catches any
	 * Exception, not only SQLiteException.
	 */
	private void resetGroupVersions(SQLiteDatabase db) {
		try {
			db.execSQL("UPDATE t_group set version = 0;");
			db.execSQL("DELETE FROM t_group_user;");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void addNewFlagColumn(SQLiteDatabase db) {
		try {
			db.execSQL("ALTER TABLE t_message ADD COLUMN newFlag INTEGER;");
		}
		catch (SQLiteException se) {
			logger.error("upgrade17To18() failed", se);
		}
	}

	/**
	 * Adds the richPart column that the current t_message definition already includes for new
	 * files.
	 */
	private void addRichPartColumn(SQLiteDatabase db) {
		try {
			db.execSQL("ALTER TABLE t_message ADD COLUMN richPart BLOB;");
		}
		catch (Exception e) {
			logger.error("upgrade19To20() failed", e);
		}
	}

	/**
	 * Uses the IF NOT EXISTS create statement, so calling it after every IM upgrade does nothing
	 * when the collect table already exists.
	 */
	private void createCollectTable(SQLiteDatabase db) {
		try {
			db.execSQL(createCollectTableSql);
		}
		catch (Exception e) {
			logger.error("upgrade20To21() failed", e);
		}
	}
	
	// Template for inserting the system user.
	private static String insertUserFormatSql = "insert into t_user(userName, userId, name, gender, mobile, email, phone, age, position, sortId, updateTime)" +
			"values('%s', 0, '%s', 0, '', '', '', 0, '', 0, "+AppUtils.nowSeconds()+");";

}
