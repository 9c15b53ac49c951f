/*
 * Reads and writes user, department-member and conversation-receiver rows through the ChatDatabase
 * holder. User and department tables live in orgCache or deptCache, while conversation receivers
 * come from imCache. Lookups that span both, such as recent contacts, first read names from
 * imCache and then fetch each user row from orgCache. User names are lowercased on insert and
 * update, so the lookup methods match only when callers pass lowercase names.
 */
package com.belreno.model.cache;

import android.util.Log;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.ReceiverRowHandler;
import com.belreno.mobile.protocol.UserDetail;
import com.belreno.model.Conversation;
import com.belreno.model.TransferProgress;
import com.belreno.model.UserAccount;

import java.util.ArrayList;
import java.util.List;

class UserDao {

	final ChatDatabase appHolder;

	UserDao(ChatDatabase appHolder) {
		this.appHolder = appHolder;
	}

	/**
	 * A null user returns "" without touching the database; any other user is inserted into
	 * orgCache under its lowercased raw name.
	 */
	public String insertUserIfAbsent(Conversation user) {
		String userGuid = "";
		if (user == null)
			return userGuid;
		Database sqliteDb = appHolder.orgCache.getDatabase();
		userGuid = user.getRawName().toLowerCase();
		String sql = "insert into t_user"
				+ "(userName, userId, name, gender, mobile, email, phone, age, position, sortId, updateTime) "
				+ "select ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? "
				+ "where not exists(select * from t_user where userName = ?);";
		// The first eleven values bind in order to the eleven listed columns, and the twelfth
		// feeds the not-exists check. An existing row is left unchanged, and the name is returned
		// in both cases.
		sqliteDb.execSql(sql, new String[] { userGuid,
				String.valueOf(user.getType()), user.getAliasOrName(),
				String.valueOf(user.getFlags()), user.getAvatarUrl(),
				user.getDepartment(), user.getPosition(),
				String.valueOf(user.getGender()), user.getPhone(),
				String.valueOf(user.getAge()),
				String.valueOf(user.getLastActiveTime()), userGuid });
		return userGuid;
	}

	/**
	 * Same insert against the given SessionDatabase; the user must not be null.
	 */
	public String insertUserIfAbsent(Conversation user, SessionDatabase sqliteDb) {
		Database db = sqliteDb.getDatabase();
		String userName = user.getRawName().toLowerCase();
		String sql = "insert into t_user"
				+ "(userName, userId, name, gender, mobile, email, phone, age, position, sortId, updateTime) "
				+ "select ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? "
				+ "where not exists(select * from t_user where userName = ?);";
		db.execSql(
				sql,
				new String[] { userName, String.valueOf(user.getType()),
						user.getAliasOrName(), String.valueOf(user.getFlags()),
						user.getAvatarUrl(), user.getDepartment(),
						user.getPosition(), String.valueOf(user.getGender()),
						user.getPhone(), String.valueOf(user.getAge()),
						String.valueOf(user.getLastActiveTime()), userName });
		return userName;
	}

	/**
	 * Uses deptCache when it is open and otherwise orgCache; if neither is open, the list is
	 * skipped without error.
	 */
	public void updateUserList(List<UserDetail> users) {
		appHolder.logger.debug("begin to update user list, get "
				+ users.size() + " records");
		Database db = null;
		if (appHolder.deptCache.isOpen())
			db = appHolder.deptCache.getDatabase();
		else if (appHolder.orgCache.isOpen())
			db = appHolder.orgCache.getDatabase();
		if (db != null) {
			int nextEnd = -1;
			// each task updates the records from start to nextEnd inclusive
			for (int start = 0; start < users.size(); start = nextEnd + 1) {
				// Each batch covers start to start+100 inclusive, which is 101 records. With 250
				// users the batches are [0,100], [101,201] and [202,249]. An empty list runs no
				// batch.
				if (start + 100 >= users.size())
					nextEnd = users.size() - 1;
				else
					nextEnd = start + 100;

				appHolder.logger.debug("begin to update from [" + start
						+ "] to [" + nextEnd + "]");
				// Each batch runs as its own transaction.
				db.executeTransaction(new UserBatchTask(this, start, nextEnd, users));
				appHolder.logger.debug("end to update from [" + start + "] to ["
						+ nextEnd + "]");
			}
			appHolder.logger.debug("end to update user list");
		}
	}

	/**
	 * Only updates an existing row and never inserts one. The user name and display name must be
	 * non-null. Gender is stored as its enum ordinal, and the same timestamp is written to both
	 * tables.
	 */
	void updateUser(UserDetail user) {
		Database db = null;
		if (appHolder.deptCache.isOpen())
			db = appHolder.deptCache.getDatabase();
		else
			db = appHolder.orgCache.getDatabase();
		long currentTime = System.currentTimeMillis();
		String userName = user.getUserName().toLowerCase();
		String displayName = user.getDisplayName().trim();
		// A display name that is blank after trimming falls back to the lowercased user name.
		if (displayName.length() <= 0)
			displayName = userName;
		String sql = "update t_user set userId = ?, name = ?, gender = ?, mobile = ?, email = ?, phone = ?, age = ?, position = ?, sortId = ?, updateTime = ? where userName = ?";
		db.execSql(sql, new String[] { String.valueOf(user.getUserId()),
				displayName, String.valueOf(user.getGender().ordinal()),
				user.getMobile(), user.getEmail(), user.getPhone(),
				String.valueOf(user.getAge()), user.getPosition(),
				String.valueOf(user.getSortId()), String.valueOf(currentTime),
				userName });
		sql = "update t_dept_user set updateTime = ? where user = ?";
		db.execSql(sql, new String[] { String.valueOf(currentTime), userName });

	}

	/**
	 * Inserts a row for a Conversation holding only the raw name. It returns the name as passed,
	 * not the lowercased key.
	 */
	public String recordUserInfo(String userName) {
		Conversation myInfo = new Conversation();
		myInfo.setRawName(userName);
		String userGuid = insertUserIfAbsent(myInfo, appHolder.orgCache);
		appHolder.logger.info("my info:{}, {}", userGuid, userName);
		return userName;
	}

	public Conversation syncAndGetUser(String userName) {
		Conversation myInfo = new Conversation();
		myInfo.setRawName(userName);
		// The insert returns the lowercased key, so the query below finds the row even for
		// mixed-case input.
		String userGuid = insertUserIfAbsent(myInfo);
		return appHolder.orgCache
				.getDatabase()
				.queryObject("select * from t_user where userName = ?",
						new String[] { userGuid }, appHolder.userMapper);
	}

	/**
	 * The name is not lowercased here, unlike on the insert paths.
	 */
	public Conversation getUser(String userName) {
		return appHolder.orgCache
				.getDatabase()
				.queryObject("select * from t_user where userName = ?",
						new String[] { userName }, appHolder.userMapper);
	}

	public Conversation getMiniUserInfo(String userName) {
		Database db = appHolder.orgCache.getDatabase();
		Conversation account = null;
		// Any exception from the query or from setRawName is caught and logged, and null is
		// returned.
		try {
			account = db.queryObject(
					"select name,gender from t_user where userName = ?",
					new String[] { userName }, appHolder.contactNameMapper);
			account.setRawName(userName);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("getMiniUserInfoByUserGuid", "userGuid=" + userName);
		}
		return account;
	}

	public boolean hasUser(String userName) {
		return appHolder.orgCache
				.getDatabase()
				.queryInteger(
						"select count(userName) from t_user where userName = ?",
						new String[] { userName }) > 0;
	}

	public Conversation getCurrentUser() {
		return appHolder.orgCache
				.getDatabase()
				.queryObject("select * from t_user where userName = ?",
						new String[] { UserAccount.getInstance().getUserName() },
						appHolder.userMapper);
	}

	public Conversation getAnonymousUser() {
		return appHolder.orgCache
				.getDatabase()
				.queryObject("select * from t_user where userName = ?",
						new String[] { Conversation.systemName },
						appHolder.userMapper);
	}

	public List<Conversation> getUsersByDept(int deptId) {
		String sql = "select * from t_user where userName in (select distinct user from t_dept_user where deptId = ?) order by sortId desc, userName asc ";
		return appHolder.orgCache.getDatabase().queryList(sql,
				new String[] { String.valueOf(deptId) }, appHolder.userMapper);
	}

	public List<String> getUserGuidsByDept(int deptId) {
		String sql = "select distinct user from t_dept_user where deptId = ? ";
		return appHolder.orgCache
				.getDatabase()
				.queryList(sql, new String[] { String.valueOf(deptId) },
						new ReceiverRowHandler());
	}

	/**
	 * Department 0 returns only its direct members without descending. Other departments recurse
	 * into each child, using getProgress as the child id. A user in several departments of the
	 * tree appears once for each of them.
	 */
	public List<String> getUserGuidsByDeptTree(int deptId) {
		List<String> userGuids = new ArrayList<String>();
		userGuids = getUserGuidsByDept(deptId);
		if (deptId != 0) {
			List<TransferProgress> childDepts = appHolder
					.getDepartments(deptId);
			for (TransferProgress dept : childDepts) {
				userGuids.addAll(getUserGuidsByDeptTree(dept.getProgress()));
			}
		}
		return userGuids;
	}

	/**
	 * The join keeps only receivers whose conversation still has a row in t_conversation.
	 */
	public List<String> getConversationReceivers(String conversationGuid) {

		String sql = "select distinct a.receiver " + " from t_conv_receivers as a"
				+ " join t_conversation as b on a.conversationGuid = b.conversationGuid "
				+ " where a.conversationGuid = ?";
		return appHolder.imCache.getDatabase().queryList(sql,
				new String[] { conversationGuid }, new ReceiverRowHandler());
	}

	public List<Conversation> getConversationUsers(String conversationGuid) {
		Database db = appHolder.orgCache.getDatabase();
		String sql = "select distinct a.receiver " + " from t_conv_receivers as a"
				+ " join t_conversation as b on a.conversationGuid = b.conversationGuid "
				+ " where a.conversationGuid = ?";
		// Receiver names come from imCache, while user rows come from orgCache; each lookup result
		// is added as returned.
		List<String> userGuids = appHolder.imCache.getDatabase().queryList(sql,
				new String[] { conversationGuid }, new ReceiverRowHandler());
		List<Conversation> users = new ArrayList<Conversation>();
		for (String userGuid : userGuids) {
			users.add(db.queryObject("select * from t_user where userName = ?",
					new String[] { userGuid }, appHolder.userMapper));
		}
		return users;
	}

	public List<Conversation> getRecentContacts() {
		Database db = appHolder.orgCache.getDatabase();
		// The system user is excluded and the newest conversations come first; names without a
		// t_user row are skipped below.
		String sql = "select distinct a.receiver "
				+ " from t_conv_receivers as a"
				+ " join t_conversation as b on a.conversationGuid = b.conversationGuid "
				+ " where a.receiver != '" + Conversation.systemName + "' "
				+ " order by b.timex desc";
		List<String> userGuids = appHolder.imCache.getDatabase().queryList(sql,
				null, new ReceiverRowHandler());
		List<Conversation> users = new ArrayList<Conversation>();
		for (String userGuid : userGuids) {
			Conversation user = db.queryObject(
					"select * from t_user where userName = ?",
					new String[] { userGuid }, appHolder.userMapper);
			if (user != null) {
				users.add(user);
			}
		}
		return users;
	}

	public List<Conversation> getAllUsers() {
		String sql = " select * from t_user ";
		return appHolder.orgCache.getDatabase().queryList(sql, null,
				appHolder.userMapper);
	}

	/**
	 * Rows whose updateTime is 0 are left at 0.
	 */
	public void touchUpdateTime(String userName) {
		appHolder.orgCache
				.getDatabase()
				.execSql(
						"update t_user set updateTime = ? where userName = ? and updateTime != 0",
						new String[] { String.valueOf(System.currentTimeMillis()),
								userName });
	}

	/**
	 * Builds a backslash-separated path from the root down, where getTotal is the parent id and 0
	 * marks the root. For example, "Sales" with parent 3 "East", whose parent is 0, gives
	 * "East\Sales". Returns null when the user has no department row.
	 */
	public String getDeptPath(String userGuid) {
		Integer deptId = appHolder.orgCache.getDatabase().queryInteger(
				"select deptId from t_dept_user where user = ?",
				new String[] { userGuid });

		if (deptId != null) {
			StringBuilder deptPath = new StringBuilder();
			TransferProgress dept = appHolder.deptDao.getDept(deptId);
			// walk up to the root department, prepending each name
			while (dept != null) {
				if (deptPath.length() > 0)
					deptPath.insert(0, "\\");
				deptPath.insert(0, dept.getLabel());

				if (dept.getTotal() == 0)
					break;

				dept = appHolder.deptDao.getDept(dept.getTotal());
			}
			return deptPath.toString();
		} else
			return null;
	}

	public String getDeptNames(String userGuid) {
		String sql = "select deptName from t_dept a ,t_dept_user b where a.deptId = b.deptId and b.user = ?";
		List<String> depts = appHolder.orgCache.getDatabase().queryList(sql,
				new String[] { userGuid }, new ReceiverRowHandler());
		int deptSize = depts.size();
		StringBuilder deptNames = new StringBuilder();
		if (deptSize > 0) {
			// Each name is inserted at the front, so the result reverses query order: rows A, B
			// give "B,A". No rows give "".
			for (String deptName : depts) {
				if (deptNames.length() > 0)
					deptNames.insert(0, ",");
				deptNames.insert(0, deptName);
			}
		}

		return deptNames.toString();
	}

}
