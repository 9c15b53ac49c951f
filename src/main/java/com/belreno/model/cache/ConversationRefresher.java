/*
 * Recomputes one conversation's summary columns in t_conversation from t_message. The unread count
 * goes into newFlag, and the earliest and latest message ids go into firstMsgGuid and
 * latestMsgGuid. It runs as a DbCallback and returns Boolean.TRUE once the queries and updates
 * have run.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbCallback;
import com.belreno.dao.lite.DbTransaction;

class ConversationRefresher
    implements DbCallback
{

    ConversationRefresher(MessageDao messagedao, Database database, String s)
    {
        super();
        outer = messagedao;
        db = database;
        conversationGuid = s;
    }

    @Override
    public Object doInTransaction(DbTransaction dbtransaction)
    {
        return refreshConversation(dbtransaction);
    }

    public Boolean refreshConversation(DbTransaction dbtransaction)
    {
        // Counts messages whose newFlag is non-zero. The count comes back as text and is written
        // straight into newFlag, so with three unread messages newFlag becomes "3".
        String s = db.queryString("select count(msgGuid) from t_message where conversationGuid = ? and newFlag != 0", new String[] {
            conversationGuid
        });
        db.execSql("update t_conversation set newFlag = ? where conversationGuid = ?", new String[] {
            s, conversationGuid
        });
        // Oldest and newest by sendTime: with messages sent at 100, 200 and 300, the first id is
        // the one at 100 and the latest the one at 300. With a single message both ids are the
        // same.
        String s1 = db.queryString("select msgGuid from t_message where conversationGuid = ? order by sendTime asc limit 1;", new String[] {
            conversationGuid
        });
        String s2 = db.queryString("select msgGuid from t_message where conversationGuid = ? order by sendTime desc limit 1;", new String[] {
            conversationGuid
        });
        // The two queries return null only when the conversation has no messages left. In that
        // case both pointers are cleared to empty strings instead of keeping ids of deleted rows.
        if (s1 != null && s2 != null)
        {
            db.execSql("update t_conversation set firstMsgGuid = ? where conversationGuid = ?", new String[] {
                s1, conversationGuid
            });
            db.execSql("update t_conversation set latestMsgGuid = ? where conversationGuid = ?", new String[] {
                s2, conversationGuid
            });
        } else
        {
            db.execSql("update t_conversation set firstMsgGuid = '', latestMsgGuid = '' where conversationGuid = ?", new String[] {
                conversationGuid
            });
        }
        return Boolean.TRUE;
    }

    final MessageDao outer;
    final Database db;
    final String conversationGuid;
}
