/*
 * Deletes every message sent at or before a cutoff, together with the files those messages refer
 * to and their receiver rows. MessageDao then rebuilds the conversation summaries. It runs as a
 * DbCallback, so the database steps share one transaction.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbCallback;
import com.belreno.dao.lite.DbTransaction;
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
    public Object doInTransaction(DbTransaction dbtransaction)
    {
        return purgeOldMessages(dbtransaction);
    }

    public Boolean purgeOldMessages(DbTransaction dbtransaction)
    {
        try
        {
            // Files are removed before any row is touched; a later rollback undoes only database
            // changes, so deleted files stay deleted.
            List list = outer.getFileContentsBefore(cutoff);
            String as[] = new String[list.size()];
            list.toArray(as);
            FileUtils.deleteFiles(as);
            String as1[] = new String[1];
            as1[0] = String.valueOf(cutoff.getTime());
            // The receipts of the purged messages go first, found by the same cutoff.
            db.execSql("delete from t_receivers where msgGuid in (select msgGuid from t_message where sendTime <= ?)", as1);
            Database database = db;
            String s = "delete from t_message where sendTime <= ?";
            Object aobj[] = new Object[1];
            aobj[0] = Long.valueOf(cutoff.getTime());
            // The cutoff is bound as a long here and as a string for the receipts delete; both
            // compare sendTime against the cutoff's millisecond value.
            database.execSql(s, aobj);
            // Conversations may have lost their first or latest message, so their summary columns
            // are recomputed.
            outer.reindexConversations();
            return Boolean.TRUE;
        }
        catch (Exception exception)
        {
            // Any exception marks the transaction for rollback and yields Boolean.FALSE instead of
            // propagating.
            dbtransaction.setRollbackOnly(true);
            return false;
        }
    }

    final MessageDao outer;
    final Date cutoff;
    final Database db;
}
