/*
 * Maps each row to the integer in its first column and ignores the row number.
 */
package com.belreno.dao.lite;

import android.database.Cursor;

public class IntegerRowMapper extends RowMapper<Integer> {

	@Override
	public Integer mapRow(Cursor rs, int rowNum) {
		return rs.getInt(0);
	}
}
