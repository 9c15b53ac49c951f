package com.belreno.model.cache;

import com.belreno.db.sqlite.core.Database;
import com.belreno.db.sqlite.core.DbTask;
import com.belreno.db.sqlite.core.DbTransaction;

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

    /**
     * Order matters: insertMissingUsers reads t_dept_user, so the department-user table must be
     * rebuilt first.
     */
    @Override
    protected void execute(DbTransaction dbtransaction)
    {
        // Both steps share the transaction that runs this task, so they take effect together or
        // not at all.
        outer.insertDeptUsers(users, db);
        outer.insertMissingUsers(db);
    }

    final DeptSyncer outer;
    final List users;
    final Database db;
}
