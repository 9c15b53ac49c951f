/*
 * Manages groups and their members in the group cache database, keyed by sessionId, and starts the
 * cleanup task on the IM database. New groups get their sessionId as groupGuid, which is why
 * saveGroup passes the sessionId where a group guid is expected. Inserts are guarded by not-exists
 * subqueries, so saving the same group or member again adds no rows. Group rows are mapped through
 * dao.contactMapper.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.ReceiverRowHandler;
import com.belreno.model.LoginInfo;

import java.util.List;

class GroupDao
{
    final ChatDatabase dao;

    GroupDao(ChatDatabase dao)
    {
        this.dao = dao;
    }

    //*****************************************************
    // 群组相关接口操作
    //*****************************************************

    public void cleanupDuplicateGroups()
    {
        Database db = dao.imCache.getDatabase();

        // The task runs through the IM database's executeTransaction and is given the group
        // database so it can read and delete t_group rows.
        db.executeTransaction(new GroupCleanupTask(this, db, dao.groupCache.getDatabase()));
    }

    public String getOrCreateGroupGuid(String groupName, String sessionId)
    {
        Database db = dao.groupCache.getDatabase();
        String groupGuidSQL = "select count(sessionId) from t_group where sessionId = ?";
        // Counts rather than fetches, so a missing group can be created before its guid is read
        // back below.
        boolean groupExists = db.queryInteger(groupGuidSQL, new String[]
        { sessionId }) > 0;
        if (!groupExists)
        {
            String insertSQL =
                    "insert into t_group(groupGuid, groupName, sessionId)" + " select ?, ?, ?"
                            + " where not exists(select * from t_group where sessionid = ?)";
            // groupGuid is set to the sessionId. Example: getOrCreateGroupGuid("Team", "s1") on an
            // empty table inserts (s1, Team, s1) and returns s1; a later call with another name
            // still returns s1 and keeps the old name.
            db.execSql(insertSQL, new String[]
            { sessionId, groupName, sessionId, sessionId });
        }

        String selectSQL = "select groupGuid from t_group where sessionId = ?";
        String groupGuid = db.queryString(selectSQL, new String[]
        { sessionId });
        return groupGuid;
    }

    public void saveGroup(String groupName, String sessionId, int groupVersion, List<String> groupUsers)
    {
        // 获取到当前的数据库连接
        Database db = dao.groupCache.getDatabase();
        // Members are later added under the sessionId as the group guid, which matches the guid
        // this class gives to the groups it inserts.
        boolean isExist = db.queryInteger("select count(sessionId) from t_group where sessionId = ?", new String[]
        { sessionId }) > 0;

        // 判读当前群对象是否存在，如果不存在那么就进行插入操作，如果存在就进行更新操作
        if (!isExist)
        {
            String insertGroupSQL =
                    "insert into t_group(groupGuid, groupName, sessionId, version)"
                            + " select ?, ?, ?, ?"
                            + " where not exists(select * from t_group where sessionid = ?)";
            db.execSql(insertGroupSQL, new String[]
            { sessionId, groupName, sessionId, String.valueOf(groupVersion), sessionId });
        }
        else if (groupName.length() > 0)
        {
            // An existing group is updated only when the name is non-empty, so an empty name
            // leaves both name and version unchanged; groupName must not be null here.
            db.execSql("update t_group set groupName = ?, version = ? where sessionId = ?", new String[]
            { groupName, String.valueOf(groupVersion), sessionId });
        }

        // 将群成员更新
        addGroupUsers(sessionId, groupUsers);
    }

    public void addGroupUsers(String groupGuid, List<String> users)
    {
        Database db = dao.groupCache.getDatabase();
        // A null list adds nothing, and members already present are skipped by the guard.
        if (users == null)
        {
            return;
        }

        for (String user : users)
        {
            String sql =
                    "insert into t_group_user(groupGuid, user)select ?,?"
                            + " where not exists(select * from t_group_user where groupGuid = ? and user = ?)";
            db.execSql(sql, new String[]
            { groupGuid, user, groupGuid, user });
        }
    }

    public void updateGroup(String groupName, String sessionId, int groupVersion, List<String> groupUsers)
    {
        // With a null list nothing is updated at all, not even the name.
        if (groupUsers == null)
        {
            return;
        }

        Database db = dao.groupCache.getDatabase();

        String updateGroupSql = "update t_group set groupName = ?, version = ? where sessionId = ?";
        db.execSql(updateGroupSql, new String[]
        { groupName, String.valueOf(groupVersion), sessionId });

        String groupGuidSql = "select groupGuid from t_group where sessionId = ?";
        String groupGuid = db.queryString(groupGuidSql, new String[]
        { sessionId });

        // An empty list updates the name and version but keeps the current members; a non-empty
        // list replaces them, so members [a, b] updated with [b, c] end as [b, c].
        if (groupUsers.size() > 0)
        {
            String deleteGroupUserSQL = "delete from t_group_user where groupGuid = ?";
            db.execSql(deleteGroupUserSQL, new String[]
            { groupGuid });

            addGroupUsers(groupGuid, groupUsers);
        }
    }

    public void deleteGroupsBySession(List<String> sessionIds)
    {
        if (sessionIds == null)
        {
            return;
        }

        Database db = dao.groupCache.getDatabase();
        for (String sessionId : sessionIds)
        {
            // Runs one delete per sessionId and touches only t_group rows; member rows in
            // t_group_user are left as they are.
            db.execSql("delete from t_group where t_group.sessionId = ?", new String[]
            { sessionId });
        }
    }

    public LoginInfo getGroup(String groupGuid)
    {
        dao.logger.debug("get group info by group guid: {}", groupGuid);
        String sql = "select * from t_group where groupGuid = ?;";
        LoginInfo info = dao.groupCache.getDatabase().queryObject(sql, new String[]
        { groupGuid }, dao.contactMapper);
        return info;
    }

    public List<LoginInfo> listGroups()
    {
        String sql = "select * from t_group;";
        List<LoginInfo> groups = dao.groupCache.getDatabase().queryList(sql, null, dao.contactMapper);
        return groups;
    }

    public List<String> listGroupUsers(String groupGuid)
    {
        String sql = "select user from t_group_user where groupGuid = ?;";
        List<String> users = dao.groupCache.getDatabase().queryList(sql, new String[]
        { groupGuid }, new ReceiverRowHandler());
        return users;
    }
}
