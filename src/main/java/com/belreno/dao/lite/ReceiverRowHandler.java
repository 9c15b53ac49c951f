/*
 * Maps each row to the string in its first column; Database.queryString uses it.
 */
package com.belreno.dao.lite;

import android.database.Cursor;

/**
 * 处理查询得到的字符串
 * 
 */
public class ReceiverRowHandler extends RowMapper<String> {

	@Override
	public String mapRow(Cursor rs, int rowNum) {
		return rs.getString(0);
	}

}
