/*
 * Keeps the department tables in step with lists supplied by callers. updateDeptList and
 * syncDeptUsers each run a task in one transaction that writes t_dept, or t_dept_user plus
 * placeholder t_user rows. Writes go to deptCache when it is open and otherwise to orgCache.
 * getSubDepts and getDept read from orgCache in each case, and all state lives in the shared
 * ChatDatabase context.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.mobile.protocol.CodedNameList;
import com.belreno.mobile.protocol.RequestInfo;
import com.belreno.model.TransferProgress;

import java.util.Iterator;
import java.util.List;

class DeptSyncer
{

    DeptSyncer(ChatDatabase chatdatabase)
    {
        context = chatdatabase;
    }

    /**
     * Replaces t_dept_user wholesale: the table is emptied first, then every name of every
     * CodedNameList is stored lower-cased against that list's code. DeptUserSyncTask runs it in
     * the same transaction as insertMissingUsers.
     */
    final void insertDeptUsers(List list, Database database)
    {
        database.execSql("delete from t_dept_user", null);
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            CodedNameList codednamelist = (CodedNameList)iterator.next();
            for (Iterator iterator1 = codednamelist.getNameList().iterator(); iterator1.hasNext();)
            {
                String s = ((String)iterator1.next()).toLowerCase();
                context.logger.debug((new StringBuilder("org--")).append(s).append(",").append(codednamelist.getCode()).toString());
                // The NOT EXISTS guard drops duplicate pairs, so "Ann" and "ann" listed under code
                // 12 end up as a single row.
                database.execSql(" INSERT INTO t_dept_user(deptId, user)  SELECT ?, ?  WHERE NOT EXISTS (SELECT * FROM t_dept_user WHERE deptid = ? AND user = ?) ", new String[] {
                    String.valueOf(codednamelist.getCode()), s, String.valueOf(codednamelist.getCode()), s
                });
            }
        }
    }

    void insertMissingUsers(Database database)
    {
        // Adds t_user rows built from the distinct t_dept_user names. name and userName are the
        // lower-cased name, numeric columns are 0 and text columns are empty. The where clause
        // compares against lower-cased names already in t_user.
        database.execSql((new StringBuilder()).append(" insert into t_user(userName, userId, name, gender, mobile, email, phone, age, position, sortId, updateTime) ").append(" select lower(userName) as 'userName', ").append(" 0 as 'userId', ").append(" lower(userName) as 'name', ").append(" 0 as 'gender', ").append(" '' as 'mobile', ").append(" '' as 'email', ").append(" '' as 'phone', ").append(" 0 as 'age', ").append(" '' as 'position', ").append(" 0 as 'sortId', ").append(" 0 as 'updateTime' ").append(" from (select distinct user as 'userName' from t_dept_user) ").append(" where (select distinct lower(userName) t_dept_user) not in ").append(" (select lower(userName) as 'userName' from t_user); ").toString(), null);
    }

    /**
     * Logs the record count, runs DeptUserSyncTask on the chosen database and returns true
     * whenever executeTransaction returns.
     */
    public boolean syncDeptUsers(List list)
    {
        DeptUserSyncTask deptusersynctask;
        context.logger.debug((new StringBuilder("org--begin to sync dept user info, get ")).append(list.size()).append(" records").toString());
        Database database;
        if (context.deptCache.isOpen())
        {
            database = context.deptCache.getDatabase();
        } else
        {
            database = context.orgCache.getDatabase();
        }
        deptusersynctask = new DeptUserSyncTask(this, list, database);
        database.executeTransaction(deptusersynctask);
        context.logger.debug("end to sync dept user info");
        return true;
    }

    /**
     * Column mapping: getStatus becomes deptId, getName deptName, getCount sortId, getTimeout
     * parentDeptId, and updateTime is 0. A deptId that already exists is left unchanged, so a
     * changed name or parent is not written.
     */
    void insertDept(RequestInfo requestinfo)
    {
        Database database;
        if (context.deptCache.isOpen())
        {
            database = context.deptCache.getDatabase();
        } else
        {
            database = context.orgCache.getDatabase();
        }
        database.execSql("insert into t_dept(deptId, deptName, sortId, parentDeptId, updateTime)select ?,?,?,?,? where not exists (select * from t_dept where deptId = ?)", new String[] {
            String.valueOf(requestinfo.getStatus()), requestinfo.getName(), String.valueOf(requestinfo.getCount()), String.valueOf(requestinfo.getTimeout()), String.valueOf(0), String.valueOf(requestinfo.getStatus())
        });
    }

    /**
     * Runs DeptListSyncTask in one transaction; insertDept repeats the same deptCache/orgCache
     * choice for each row.
     */
    public void updateDeptList(List list)
    {
        Database database;
        context.logger.debug((new StringBuilder("begin to update dept list, get ")).append(list.size()).append(" records").toString());
        if (context.deptCache.isOpen())
        {
            database = context.deptCache.getDatabase();
        } else
        {
            database = context.orgCache.getDatabase();
        }
        database.executeTransaction(new DeptListSyncTask(this, list));
        context.logger.debug("end to update dept list");
    }

    /**
     * Direct children of department i, excluding rows with an empty deptName, ordered by ascending
     * sortId.
     */
    public List getSubDepts(int i)
    {
        String s = "select * from t_dept where parentDeptId = ?  and deptName <> '' order by sortId asc";
        String as[] = new String[1];
        as[0] = String.valueOf(i);
        return context.orgCache.getDatabase().queryList(s, as, context.deptMapper);
    }

    public TransferProgress getDept(int i)
    {
        String s = "select * from t_dept where deptId = ? ";
        String as[] = new String[1];
        as[0] = String.valueOf(i);
        return context.orgCache.getDatabase().queryObject(s, as, context.deptMapper);
    }

    final ChatDatabase context;
}
