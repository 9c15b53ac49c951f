/*
 * Wipes every chat record in one database task: receipts, messages, conversation receivers,
 * conversations and sessions from the IM database, then the frequent groups from the group
 * database.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbTransaction;

/**
 * 删除所有聊天记录操作
 */
class ClearAllTask extends DbTask
{

    final ChatDatabase dao;
    final Database database;
    final Database groupDatabase;

    ClearAllTask(ChatDatabase dao, Database database, Database groupDatabase)
    {
        this.dao = dao;
        this.database = database;
        this.groupDatabase = groupDatabase;
    }

    protected void doInTransactionNoResult(DbTransaction transaction)
    {
        // 清除所有的回执信息表
        database.execSql("delete from t_receivers", null);
        database.execSql("delete from t_message", null);
        database.execSql("delete from t_conv_receivers", null);
        database.execSql("delete from t_conversation", null);
        // t_message is already empty at this point, so the subquery returns no rows and no session
        // row is kept because of a message.
        database.execSql("delete from t_session where sessionId not in (select sessionId from t_message)", null);

        // 清除所有常用群信息
        groupDatabase.execSql("delete from t_frequently_group", null);
    }
}
