/*
 * Maps a t_group row onto a LoginInfo, reusing its fields to carry group data.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.LoginInfo;

/**
 * 群组信息重映射
 */
class GroupMapper extends RowMapper
{
    final ChatDatabase dao;

    GroupMapper(ChatDatabase dao)
    {
        this.dao = dao;
    }

    public Object mapRow(Cursor cursor, int position)
    {
        return mapGroup(cursor, position);
    }

    public LoginInfo mapGroup(Cursor cursor, int index)
    {
        LoginInfo info = new LoginInfo();

        // Field pairing: groupGuid goes to username, groupName to password, version to status and
        // sessionId to token, and code reading the result must use the same pairing.
        info.setUsername(getString("groupGuid", cursor));
        info.setPassword(getString("groupName", cursor));
        info.setStatus(getInt("version", cursor));
        info.setToken(getString("sessionId", cursor));
        return info;
    }
}
