package com.belreno.model.cache;

import com.belreno.db.sqlite.core.Database;
import com.belreno.db.sqlite.core.DbCallback;
import com.belreno.db.sqlite.core.DbTransaction;
import com.belreno.db.sqlite.core.ReceiverRowHandler;
import com.belreno.utils.FileUtils;

import java.util.Date;
import java.util.List;

class PurgeOldMessagesTask
    implements DbCallback
{

    PurgeOldMessagesTask(MessageDao messagedao, Date date, Database database)
    {
        super();
        outer = messagedao;
        cutoff = date;
        db = database;
    }

    @Override
    public Object call(DbTransaction dbtransaction)
    {
        return purgeOldMessages(dbtransaction);
    }

    /**
     * Purges everything sent at or before the cutoff: attached files first, then receiver rows,
     * then message rows, then the conversation index. Any exception marks the transaction for
     * rollback and returns false.
     */
    public Boolean purgeOldMessages(DbTransaction dbtransaction)
    {
        try
        {
            // This runs first, while the messages older than the cutoff are still in t_message.
            List list = outer.getFileContentsBefore(cutoff);
            String as[] = new String[list.size()];
            list.toArray(as);
            FileUtils.deleteFiles(as);
            String as1[] = new String[1];
            // The cutoff is bound as epoch milliseconds. The comparison is inclusive, so a message
            // sent exactly at the cutoff is purged.
            as1[0] = String.valueOf(cutoff.getTime());
            list = db.queryList("select msgGuid from t_message where sendTime <= ?", as1, new ReceiverRowHandler());
            StringBuilder stringbuilder = new StringBuilder();
            int i = 0;
            // Joins the guids with commas and no trailing comma, so a, b, c gives "a,b,c". An
            // empty result gives an empty string.
            do
            {
                if (i >= list.size())
                {
                    String as3[] = new String[1];
                    as3[0] = stringbuilder.toString();
                    db.executeUpdate("delete from t_receivers where msgGuid in (?)", as3);
                    Database database = db;
                    String s = "delete from t_message where sendTime <= ?";
                    Object aobj[] = new Object[1];
                    aobj[0] = Long.valueOf(cutoff.getTime());
                    database.execSql(s, aobj);
                    // This runs after both deletes, so the reindex sees only the messages that
                    // remain.
                    outer.reindexConversations();
                    return Boolean.TRUE;
                }
                stringbuilder.append((String)list.get(i));
                if (i < list.size() - 1)
                {
                    stringbuilder.append(",");
                }
                i++;
            } while (true);
        }
        catch (Exception exception)
        {
            dbtransaction.setRollback(true);
            return false;
        }
    }

    final MessageDao outer;
    final Date cutoff;
    final Database db;
}
