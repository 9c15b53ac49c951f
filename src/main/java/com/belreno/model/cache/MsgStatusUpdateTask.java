/*
 * Sets one receiver status on a batch of message guids inside a single database transaction.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.DbTransaction;

import java.util.Iterator;
import java.util.List;

class MsgStatusUpdateTask extends DbTask
{
    final List guids;
    final int status;

    MsgStatusUpdateTask(MessageDao messagedao, List list, int i)
    {
        super();
        outer = messagedao;
        guids = list;
        status = i;
    }

    @Override
    protected void doInTransactionNoResult(DbTransaction dbtransaction)
    {
        // Each guid is cast to String and passed, with the same status, to updateReceiverStatus on
        // ChatDatabase.instance.groupDao.
        for (Iterator iterator = guids.iterator(); iterator.hasNext(); com.belreno.model.cache.ChatDatabase.instance.groupDao.updateReceiverStatus((String)iterator.next(), status)) { }
    }

    final MessageDao outer;
}
