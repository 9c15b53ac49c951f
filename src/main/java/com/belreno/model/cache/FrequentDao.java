/*
 * Keeps frequently used contacts in the IM cache database, and frequently used groups with their
 * members in the group cache database. Inserts use an insert-select with a not-exists guard, so
 * adding an entry that is already present changes nothing; removals delete by key. Contact lists
 * are resolved to full user records through the shared ChatDatabase instance, while group rows are
 * mapped through dao.favoriteMapper.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.ReceiverRowHandler;
import com.belreno.model.Conversation;
import com.belreno.model.IdentityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用联系人(群)数据库交互实现类
 */
class FrequentDao
{
    final ChatDatabase dao;

    FrequentDao(ChatDatabase dao)
    {
        this.dao = dao;
    }
    //*****************************************************
    // 常用联系人
    //*****************************************************
    public boolean isFrequentContact(String user)
    {
        String sql = "select count(user) from t_frequently_contact where user = ? ";
        Integer count = dao.imCache.getDatabase().queryInteger(sql, new String[]
        { user });
        // Any count above zero counts as frequent.
        return count.intValue() > 0;
    }

    public List<Conversation> listFrequentContacts()
    {
        dao.logger.debug("get frequently used contacts.");

        String sql = "select user from t_frequently_contact;";
        // Ids are read as single-column strings through ReceiverRowHandler.
        List<String> ids = dao.imCache.getDatabase().queryList(sql, null, new ReceiverRowHandler());

        List<Conversation> conversations = new ArrayList<Conversation>();
        // Ids with no user record are skipped, so the result can be shorter than
        // t_frequently_contact.
        for (String id : ids)
        {
            Conversation conversation = ChatDatabase.instance.userDao.getUser(id);
            if (conversation != null)
            {
                conversations.add(conversation);
            }
        }

        return conversations;
    }

    /**
     * Returns the raw user ids without the user lookup that listFrequentContacts does.
     */
    public List<String> listFrequentContactUsers()
    {
        String sql = "select user from t_frequently_contact;";
        List<String> ids = dao.imCache.getDatabase().queryList(sql, null, new ReceiverRowHandler());
        return ids;
    }

    public void addFrequentContact(String user)
    {
        dao.logger.debug("add frequently used contact, user=" + user);
        String insertFrequentSQL =
                "insert into t_frequently_contact(user)" + " select ?"
                        + " where not exists(select * from t_frequently_contact where user = ?);";
        // The user is bound twice: once as the inserted value and once for the not-exists check.
        dao.imCache.getDatabase().execSql(insertFrequentSQL, new String[]
        { user, user });
    }

    public void removeFrequentContact(String user)
    {
        dao.logger.debug("remove frequently used contact, user=" + user);
        // Deleting a user that is not stored affects no rows.
        String removeFrequentSQL = "delete from t_frequently_contact where user = ? ";
        dao.imCache.getDatabase().execSql(removeFrequentSQL, new String[]
        { user });
    }

    //*****************************************************
    // 常用群组
    //*****************************************************
    public boolean isFrequentGroup(String groupGuid)
    {
        String sql = "select count(groupGuid) from t_frequently_group where groupGuid = ? ";
        Integer count = dao.groupCache.getDatabase().queryInteger(sql, new String[]
        { groupGuid });
        return count.intValue() > 0;
    }

    public List<IdentityInfo> listFrequentGroups()
    {
        dao.logger.debug("get frequently used groups");
        String sql = "select * from t_frequently_group;";
        List<IdentityInfo> groups = dao.groupCache.getDatabase().queryList(sql, null, dao.favoriteMapper);
        return groups;
    }

    public String getFrequentGroupName(String groupGuid)
    {
        dao.logger.debug("get frequently groupName, groupGuid=", groupGuid);
        String sql = "select groupName from t_frequently_group where groupGuid = ? ;";
        return dao.groupCache.getDatabase().queryString(sql, new String[]
        { groupGuid });
    }

    public boolean hasFrequentGroupName(String groupName)
    {
        String sql = "select * from t_frequently_group where groupName=?";
        List<IdentityInfo> items = dao.groupCache.getDatabase().queryList(sql, new String[]
        { groupName }, dao.favoriteMapper);
        // True when at least one frequent group already has exactly this name.
        return !items.isEmpty();
    }

    public void updateFrequentGroup(String groupGuid, String groupName)
    {
        dao.logger.debug("update frequently used Group, groupGuid=" + groupGuid + ", groupName=" + groupName);
        Database db = dao.groupCache.getDatabase();
        String insertFrequentSQL =
                "insert into t_frequently_group(groupGuid, groupName)"
                        + " select ?, ?"
                        + " where not exists(select * from t_frequently_group where groupGuid = ? or groupName=?);";
        // Inserts only when neither the guid nor the name is taken. Example: with (g1, Team)
        // stored, updateFrequentGroup(g2, Team) inserts nothing.
        db.execSql(insertFrequentSQL, new String[]
        { groupGuid, groupName, groupGuid, groupName });
        String updateFrequentSQL =
                "update t_frequently_group set groupName = ?"
                        + " where groupGuid = ? and not exists(select * from t_frequently_group where groupName = ?);";
        // Renames only when no row uses the new name yet. Continuing the example,
        // updateFrequentGroup(g1, Team) changes nothing, while updateFrequentGroup(g1, Staff)
        // renames g1 if no group is named Staff.
        db.execSql(updateFrequentSQL, new String[]
        { groupName, groupGuid, groupName });
    }

    public List<String> listFrequentGroupUsers(String groupGuid)
    {
        dao.logger.debug("get frequently used group users.");
        // Members are read from the group database in whatever order the query returns them.
        String sql = "select user from t_frequently_group_user where groupGuid =? ;";
        List<String> users = dao.groupCache.getDatabase().queryList(sql, new String[]
        { groupGuid }, new ReceiverRowHandler());
        return users;
    }

    public void addFrequentGroupUsers(String groupGuid, List<String> users)
    {
        // A null list is ignored; an empty list loops zero times.
        if (users == null)
        {
            return;
        }

        dao.logger.debug("update frequently used group users, groupGuid=" + groupGuid);
        Database db = dao.groupCache.getDatabase();
        // Each member is inserted on its own and pairs already stored are skipped; existing
        // members missing from the list are kept.
        for (String user : users)
        {
            String sql =
                    "insert into t_frequently_group_user(groupGuid, user)"
                            + " select ?, ?"
                            + " where not exists(select * from t_frequently_group_user where groupGuid = ? and user = ? );";
            db.execSql(sql, new String[]
            { groupGuid, user, groupGuid, user });
        }
    }

    public void removeFrequentGroup(String groupGuid)
    {
        dao.logger.debug("remove frequently used group, groupGuid=" + groupGuid);

        Database db = dao.groupCache.getDatabase();
        String removeGroupUserSQL = "delete from t_frequently_group_user where groupGuid = ?";
        // Members are removed before the group row, both by the same guid.
        db.execSql(removeGroupUserSQL, new String[]
        { groupGuid });
        String removeGroupSQL = "delete from t_frequently_group where groupGuid = ?";
        db.execSql(removeGroupSQL, new String[]
        { groupGuid });
    }
}
