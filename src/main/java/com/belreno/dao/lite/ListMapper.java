/*
 * Turns a cursor into a list by applying a RowMapper to each row in order, then pads the list with
 * nulls up to an optional minimum size.
 */
package com.belreno.dao.lite;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ListMapper<T> {
	
	private final RowMapper<T> rowMapper;
	private final int minSize;
	
	public ListMapper(RowMapper<T> rowMapper) {
		this(rowMapper, 0);
	}
	
	public ListMapper(RowMapper<T> rowMapper, int minSize) {
		this.rowMapper = rowMapper;
		this.minSize = minSize;
	}
	
	public List<T> mapList(Cursor cursor) {
		List<T> rtnList = new ArrayList<T>();
		if (cursor != null) {
			int i = 0;
			final int size = cursor.getCount();
			// Rows are walked by count from the first position, with the 0-based index passed as
			// rowNum; a null cursor skips this and leaves the list empty.
			cursor.moveToFirst();
			while (i < size) {
				rtnList.add(rowMapper.mapRow(cursor, i));
				cursor.moveToNext();
				i = i + 1;
			}
		}

		// pad the list with nulls up to the minimum size
		if (minSize > 0 && rtnList.size() < minSize) {
			int i = 0;
			// Example: minSize 1 with 0 rows adds one null, while 3 rows add nothing.
			final int totalPadding = minSize - rtnList.size();
			while (i < totalPadding) {
				rtnList.add(null);
				i = i + 1;
			}
		}

		return rtnList;
	}

}
