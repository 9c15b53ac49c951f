/*
 * Inserts a batch of departments inside one database transaction by handing each RequestInfo to
 * DeptSyncer.insertDept, which skips ids already present.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.DbTransaction;
import com.belreno.mobile.protocol.RequestInfo;

import java.util.Iterator;
import java.util.List;

class DeptListSyncTask extends DbTask
{

    DeptListSyncTask(DeptSyncer deptsyncer, List list)
    {
        super();
        outer = deptsyncer;
        depts = list;
    }

    @Override
    protected void doInTransactionNoResult(DbTransaction dbtransaction)
    {
        // Every list element is cast to RequestInfo; any other type throws ClassCastException
        // inside the transaction.
        for (Iterator iterator = depts.iterator(); iterator.hasNext(); outer.insertDept((RequestInfo)iterator.next())) { }
    }

    final DeptSyncer outer;
    final List depts;
}
