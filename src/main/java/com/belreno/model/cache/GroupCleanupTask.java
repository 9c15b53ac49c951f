package com.belreno.model.cache;

import com.belreno.storage.sqlite.core.Database;
import com.belreno.storage.sqlite.core.DbTask;
import com.belreno.storage.sqlite.core.DbTransaction;

/**
 * 群清理工作
 */
class GroupCleanupTask extends DbTask
{
    final GroupDao dao;
    final Database database;

    GroupCleanupTask(GroupDao dao, Database database)
    {
        this.dao = dao;
        this.database = database;
    }

    /**
     * Order matters. Messages and conversations are found through the duplicate t_group rows, so
     * they must be deleted before deleteDuplicateGroups removes those rows. convType is set only
     * after the duplicates are gone.
     */
    @Override
    protected void doInTransaction(DbTransaction transaction)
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
        // No copy is kept. If two rows share sessionId S, both groupGuids lose their messages and
        // conversations, and both rows are deleted.
        String selectConversationGuidsOfDuplicateGroupsSQL =
                "select groupGuid from t_group where sessionId in (select sessionId from t_group group by sessionId having count(sessionId) > 1)";

        String deleteMessagesOfDuplicateGroupsSQL =
                "delete from t_message where conversationGuid in(" + selectConversationGuidsOfDuplicateGroupsSQL + ")";

        database.execute(deleteMessagesOfDuplicateGroupsSQL, null);

    }

    private void deleteDuplicateGroupConversations()
    {

        String selectConversationGuidsOfDuplicateGroupsSQL =
                "select groupGuid from t_group where sessionId in (select sessionId from t_group group by sessionId having count(sessionId) > 1)";

        String deleteReceiversOfDuplicateGroupsSQL =
                "delete from t_conv_receivers where conversationGuid in(" + selectConversationGuidsOfDuplicateGroupsSQL
                        + ")";
        database.execute(deleteReceiversOfDuplicateGroupsSQL, null);

        String deleteDuplicateGroupsSQL =
                "delete from t_conversation where conversationGuid in" + " ("
                        + selectConversationGuidsOfDuplicateGroupsSQL + ") ";
        database.execute(deleteDuplicateGroupsSQL, null);
    }

    private void deleteDuplicateGroups()
    {
        String deleteDulicateGroupsSQL =
                "delete from t_group where sessionId in (select sessionId from t_group group by sessionId having count(sessionId) > 1)";
        database.execute(deleteDulicateGroupsSQL, null);
    }

    /**
     * 4 is the group conversation type that ConversationMapper handles and the visible lists
     * include.
     */
    private void markGroupConversationType()
    {
        String sql =
                "update t_conversation set convType = ? where conversationGuid in" + " ("
                        + "      select groupGuid from t_group" + ") ";

        database.execute(sql, new String[]
        { String.valueOf(4)
        });

    }

    private void deleteEmptyGroups()
    {
        // Only an empty-string name matches; rows with a NULL name are kept. Dependent rows are
        // deleted before the group rows that identify them.
        String selectGroupGuidsSQL = "select groupGuid from t_group where groupName = ''";

        String deleteGroupMessagesSQL =
                "delete from t_message where conversationGuid in (" + selectGroupGuidsSQL + ") ";
        database.execute(deleteGroupMessagesSQL, null);

        String deleteGroupConversationReceiversSQL =
                "delete from t_conv_receivers where conversationGuid in (" + selectGroupGuidsSQL + ") ";
        database.execute(deleteGroupConversationReceiversSQL, null);

        String deleteGroupConversationsSQL =
                "delete from t_conversation where conversationGuid in (" + selectGroupGuidsSQL + ") ";
        database.execute(deleteGroupConversationsSQL, null);

        String sql = "delete from t_group where groupName = ''";
        database.execute(sql, null);
    }
}
