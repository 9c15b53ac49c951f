/*
 * Deletes one message and its receipts inside a database task, then works out the conversation's
 * first and latest message guids again from what remains in t_message.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbTransaction;

/**
 * 删除消息操作
 */
class DeleteMessageTask extends DbTask
{
    final ChatDatabase dao;
    final Database database;

    final String msgGuid;
    final String conversationGuid;

    DeleteMessageTask(ChatDatabase dao, Database database, String msgGuid, String conversationGuid)
    {
        this.dao = dao;
        this.database = database;
        this.msgGuid = msgGuid;
        this.conversationGuid = conversationGuid;
    }

    protected void doInTransactionNoResult(DbTransaction transaction)
    {
        // 删除消息回执
        database.execSql("delete from t_receivers where msgGuid  = ?", new String[]
        { msgGuid });

        // 删除消息
        database.execSql("delete from t_message where msgGuid = ?", new String[]
        { msgGuid });

        // 获取此会话对应的第一条消息
        String firstMsgGuid =
                database.queryString("select msgGuid from t_message where conversationGuid = ? order by sendTime asc limit 1;",
                        new String[]
                        { conversationGuid });

        // 获取此会话对应的最后一条消息
        String latestMsgGuid =
                database.queryString("select msgGuid from t_message where conversationGuid = ? order by sendTime desc limit 1;",
                        new String[]
                        { conversationGuid });

        // Either query yielding null means no message is left for the conversation, so both guids
        // are reset to '', which hides the conversation from ConversationDao's list queries.
        if (firstMsgGuid == null || latestMsgGuid == null)
        {
            database.execSql("update t_conversation set firstMsgGuid = '', latestMsgGuid = '' where conversationGuid = ?",
                    new String[]
                    { conversationGuid });
        }
        else
        {
            // 同步第一条和最后一条会话
            database.execSql("update t_conversation set firstMsgGuid = ? where conversationGuid = ?", new String[]
            { firstMsgGuid, conversationGuid });
            // Both guids come from the same conversation's rows ordered by sendTime, so with one
            // message left they are equal; for example, deleting m2 from m1 and m2 leaves both
            // first and latest as m1.
            database.execSql("update t_conversation set latestMsgGuid = ? where conversationGuid = ?", new String[]
            { latestMsgGuid, conversationGuid });
        }

    }
}
