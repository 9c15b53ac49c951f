/*
 * Maps a t_frequently_group row to an IdentityInfo holding the group's guid and name.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.IdentityInfo;

class FrequentGroupMapper  extends RowMapper
{
    final ChatDatabase dao;

    FrequentGroupMapper(ChatDatabase dao)
    {
        this.dao = dao;
    }
    
    @Override
    public Object mapRow(Cursor cursor, int position)
    {
        return mapFrequentGroup(cursor, position);
    }
    
    /**
     * The cursor must provide groupGuid and groupName columns, as select * on t_frequently_group
     * does.
     */
    public IdentityInfo mapFrequentGroup(Cursor cursor, int index)
    {
        IdentityInfo group = new IdentityInfo();
        
        group.setGuid(getString("groupGuid", cursor));
        group.setName(getString("groupName", cursor));
        
        return group;
    }
    
}
