/*
 * Maps a department row to a TransferProgress, storing deptId as progress, deptName as label,
 * sortId as error code, parentDeptId as total and updateTime as start time. The parent department
 * id therefore ends up in the total field.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.TransferProgress;

class DeptRowMapper extends RowMapper
{
  final ChatDatabase database;

  DeptRowMapper(ChatDatabase db)
  {
    database = db;
  }

  @Override
  public Object mapRow(Cursor cursor, int index)
  {
    return mapDept(cursor, index);
  }

  public TransferProgress mapDept(Cursor cursor, int index)
  {
    TransferProgress dept = new TransferProgress();

    dept.setProgress(getInt("deptId", cursor));
    dept.setLabel(getString("deptName", cursor));
    dept.setErrorCode(getInt("sortId", cursor));
    dept.setTotal(getInt("parentDeptId", cursor));
    dept.setStartTime(getLong("updateTime", cursor));
    return dept;
  }
}
