/*
 * Runs the department-user sync as one transaction on the database chosen by
 * DeptSyncer.syncDeptUsers.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.DbTransaction;

import java.util.List;

class DeptUserSyncTask extends DbTask
{

    DeptUserSyncTask(DeptSyncer deptsyncer, List list, Database database)
    {
        super();
        outer = deptsyncer;
        users = list;
        db = database;
    }

    @Override
    protected void doInTransactionNoResult(DbTransaction dbtransaction)
    {
        // Order matters: insertMissingUsers reads t_dept_user, so it must follow the rebuild done
        // by insertDeptUsers.
        outer.insertDeptUsers(users, db);
        outer.insertMissingUsers(db);
    }

    final DeptSyncer outer;
    final List users;
    final Database db;
}
