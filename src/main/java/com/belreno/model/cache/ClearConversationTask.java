/*
 * Empties one conversation inside a database task, removing its receipts and messages but keeping
 * its t_conversation row with the message pointers cleared.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbTransaction;

/**
 * 清除聊天记录操作
 */
class ClearConversationTask extends DbTask
{
    final ChatDatabase dao;
    final Database database;

    final String conversationGuid;

    ClearConversationTask(ChatDatabase dao, Database database, String conversationGuid)
    {
        this.dao = dao;
        this.database = database;
        this.conversationGuid = conversationGuid;
    }

    protected void doInTransactionNoResult(DbTransaction transaction)
    {
        // With both guids set to '', ConversationDao's list queries skip this row until
        // saveConversation stores a new latest message and copies it into firstMsgGuid.
        String selectMessageGuidsSQL = "select msgGuid from t_message where conversationGuid = ?";

        //删除当前会话所有消息的回执信息
        String deleteReceiversSQL = "delete from t_receivers where msgGuid in (" + selectMessageGuidsSQL + ")";

        // Receipts go first because their subquery finds message guids through t_message; after
        // the message delete below it would match nothing.
        database.execSql(deleteReceiversSQL, new String[]
        { conversationGuid });

        // 删除当前会话的所有消息
        database.execSql("delete from t_message where conversationGuid = ?", new String[]
        { conversationGuid });

        // 请理最后一条消息和状态,同时将转态置空
        database
                .execSql("update t_conversation set latestMsgGuid = '',firstMsgGuid ='',newflag = 0 where conversationGuid = ?;",
                        new String[]
                        { conversationGuid });
    }
}
