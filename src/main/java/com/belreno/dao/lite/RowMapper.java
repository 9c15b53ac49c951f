/*
 * Base for turning the cursor's current row into an object: subclasses implement mapRow, and the
 * helpers read one column by name. Each helper looks up the column index by name, reads the value,
 * and on any exception logs it and returns a default. The defaults are 0 for getInt and getLong,
 * null for getString and getBlob, and false for isNull.
 */
package com.belreno.dao.lite;

import android.database.Cursor;
import android.util.Log;

public abstract class RowMapper<T> {

	/**
	 * 转型成T类型对象
	 * 
	 * @param rs		结果集游标
	 * @param rowNum	行号
	 * @return
	 */
	public abstract T mapRow(Cursor rs, int rowNum);
	
	public int getInt(String field, Cursor result) {
		int rtnValue = 0;
		try {
			// The lookup by name runs on every call, so a mapper that reads many rows repeats it
			// for each row.
			rtnValue = result.getInt(result.getColumnIndex(field));
		} catch (Exception ex) {
			Log.e("com.belreno.spring.dao.lite.RowMapper.getInt", ex.getStackTrace().toString(), ex.fillInStackTrace());
		}
		return rtnValue;
	}

	public long getLong(String field, Cursor result) {
		long rtnValue = 0;
		try {
			rtnValue = result.getLong(result.getColumnIndex(field));
		} catch (Exception ex) {
			Log.e("com.belreno.spring.dao.lite.RowMapper.getLong", ex.getStackTrace().toString(), ex.fillInStackTrace());
		}
		return rtnValue;
	}

	public String getString(String field, Cursor result) {
		String rtnValue = null;
		try {
			rtnValue = result.getString(result.getColumnIndex(field));
		} catch (Exception ex) {
			Log.e("com.belreno.spring.dao.lite.RowMapper.getString", ex.getStackTrace().toString(), ex.fillInStackTrace());
		}
		return rtnValue;
	}

	public byte[] getBlob(String field, Cursor result) {
		byte[] rtnValue = null;
		try {
			rtnValue = result.getBlob(result.getColumnIndex(field));
		} catch (Exception ex) {
			Log.e("com.belreno.spring.dao.lite.RowMapper.getBlob", ex.getStackTrace().toString(), ex.fillInStackTrace());
		}
		return rtnValue;
	}

	public boolean isNull(String field, Cursor result) {
		boolean rtnValue = false;
		try {
			rtnValue = result.isNull(result.getColumnIndex(field));
		} catch (Exception ex) {
			Log.e("com.belreno.spring.dao.lite.RowMapper.isNull", ex.getStackTrace().toString(), ex.fillInStackTrace());
		}
		return rtnValue;
	}
	
}
