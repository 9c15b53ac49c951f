/*
 * Maps a grouped session row to a NameCount made of a sessionId and a count.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.NameCount;

/**
 * 会话分组数量重映射
 */
class SessionCountMapper extends RowMapper
{
    final ChatDatabase dao;

    SessionCountMapper(ChatDatabase dao)
    {
        this.dao = dao;
    }

    public Object mapRow(Cursor cursor, int position)
    {
        return mapSessionCount(cursor, position);
    }

    public NameCount mapSessionCount(Cursor cursor, int index)
    {
        NameCount count = new NameCount();
        count.setName(getString("sessionId", cursor));
        // The count is read from a column named num, so the query feeding this mapper must alias
        // its aggregate as num.
        count.setCount(getInt("num", cursor));
        return count;
    }
}
