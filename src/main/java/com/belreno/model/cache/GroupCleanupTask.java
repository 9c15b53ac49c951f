/*
 * Repairs group data in one database task that spans two files: messages, conversations and
 * conversation receivers live in the IM database, while t_group lives in the group database. The
 * task removes everything tied to groups that share a sessionId, drops those group rows, and marks
 * the remaining group conversations as convType 4. It then removes groups with an empty name
 * together with their chat data. Group guids are read from the group database first and passed to
 * the IM statements as bound parameters, because the two tables sit in different databases.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.DbTransaction;
import com.belreno.dao.lite.ReceiverRowHandler;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 群清理工作
 */
class GroupCleanupTask extends DbTask
{
    final GroupDao dao;
    final Database database;
    final Database groupDatabase;

    /** database is the IM file; t_group lives in the GROUP file, groupDatabase. */
    GroupCleanupTask(GroupDao dao, Database database, Database groupDatabase)
    {
        this.dao = dao;
        this.database = database;
        this.groupDatabase = groupDatabase;
    }

    /** Runs sql + "(guids)" on the IM file, binding args and then the groupGuids groupSql reads from the GROUP file. */
    private void execForGroups(String sql, String groupSql, String... args)
    {
        // Example: args {"4"} and guids [g1, g2] give sql + "(?,?)" bound as ["4", g1, g2]. The
        // args go first because their placeholders appear before the in list.
        List<String> guids = groupDatabase.queryList(groupSql, null, new ReceiverRowHandler());
        int n = guids.size();
        guids.addAll(0, Arrays.asList(args));
        database.execSql(sql + "(" + TextUtils.join(",", Collections.nCopies(n, "?")) + ")", guids.toArray(new String[0]));
    }

    /**
     * Order matters: the chat data of duplicate groups is removed while their t_group rows still
     * exist to select guids from, and the group rows are deleted only afterwards.
     */
    @Override
    protected void doInTransactionNoResult(DbTransaction transaction)
    {
        // 删除重复的群组相关的消息
        deleteDuplicateGroupMessages();
        // 删除重复的群组相关的会话
        deleteDuplicateGroupConversations();
        // 删除多余的群组
        deleteDuplicateGroups();
        // 设置群组相关会话的convtype=4
        markGroupConversationType();
        // 删除数据有问题的群组相关信息
        deleteEmptyGroups();
    }

    private void deleteDuplicateGroupMessages()
    {
        // Every row whose sessionId appears more than once is selected, so all of them are
        // cleared, not just the extras.
        String selectConversationGuidsOfDuplicateGroupsSQL =
                "select groupGuid from t_group where sessionId in (select sessionId from t_group group by sessionId having count(sessionId) > 1)";

        String deleteMessagesOfDuplicateGroupsSQL =
                "delete from t_message where conversationGuid in";

        execForGroups(deleteMessagesOfDuplicateGroupsSQL, selectConversationGuidsOfDuplicateGroupsSQL);

    }

    private void deleteDuplicateGroupConversations()
    {

        String selectConversationGuidsOfDuplicateGroupsSQL =
                "select groupGuid from t_group where sessionId in (select sessionId from t_group group by sessionId having count(sessionId) > 1)";

        String deleteReceiversOfDuplicateGroupsSQL =
                "delete from t_conv_receivers where conversationGuid in";
        // Receivers go before conversations, and both use the same group guids.
        execForGroups(deleteReceiversOfDuplicateGroupsSQL, selectConversationGuidsOfDuplicateGroupsSQL);

        String deleteDuplicateGroupsSQL =
                "delete from t_conversation where conversationGuid in";
        execForGroups(deleteDuplicateGroupsSQL, selectConversationGuidsOfDuplicateGroupsSQL);
    }

    private void deleteDuplicateGroups()
    {
        String deleteDulicateGroupsSQL =
                "delete from t_group where sessionId in (select sessionId from t_group group by sessionId having count(sessionId) > 1)";
        groupDatabase.execSql(deleteDulicateGroupsSQL, null);
    }

    private void markGroupConversationType()
    {
        String sql =
                "update t_conversation set convType = ? where conversationGuid in";

        // Any conversation whose guid equals a remaining group guid becomes convType 4, the type
        // ConversationMapper treats as a group conversation.
        execForGroups(sql, "select groupGuid from t_group", String.valueOf(4));

    }

    private void deleteEmptyGroups()
    {
        // Groups with an empty name have their messages, receivers and conversations removed
        // first, and their t_group rows last.
        String selectGroupGuidsSQL = "select groupGuid from t_group where groupName = ''";

        String deleteGroupMessagesSQL =
                "delete from t_message where conversationGuid in";
        execForGroups(deleteGroupMessagesSQL, selectGroupGuidsSQL);

        String deleteGroupConversationReceiversSQL =
                "delete from t_conv_receivers where conversationGuid in";
        execForGroups(deleteGroupConversationReceiversSQL, selectGroupGuidsSQL);

        String deleteGroupConversationsSQL =
                "delete from t_conversation where conversationGuid in";
        execForGroups(deleteGroupConversationsSQL, selectGroupGuidsSQL);

        String sql = "delete from t_group where groupName = ''";
        groupDatabase.execSql(sql, null);
    }
}
