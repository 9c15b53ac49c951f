/*
 * Folds rows of the group/member join into one GroupState per group, each holding the group entry
 * and the member names from its rows. mapRow returns null for every row, so
 * SearchManager.searchGroups reads getResults instead of the query's list.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.LoginInfo;
import com.belreno.model.store.GroupState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GroupUserMapper extends RowMapper
{

    GroupUserMapper(SearchManager searchmanager)
    {
        super();
        outer = searchmanager;
        results = new ArrayList();
    }

    public List getResults()
    {
        return results;
    }

    @Override
    public Object mapRow(Cursor cursor, int i)
    {
        for (Iterator iterator = results.iterator(); iterator.hasNext();)
        {
            GroupState obj = (GroupState)iterator.next();
            // A row joins an existing entry when that entry's target username equals the row's
            // groupGuid; otherwise a new entry is started below. The scan over results is linear
            // for each row.
            if (obj.getTarget() != null && obj.getTarget().getUsername().equals(getString("groupGuid", cursor)))
            {
                obj.addName(getString("user", cursor));
                return null;
            }
        }

        GroupState groupstate = new GroupState();
        // The group itself is mapped from the same joined row by the shared contactMapper.
        LoginInfo logininfo = (LoginInfo)outer.context.contactMapper.mapRow(cursor, i);
        groupstate.setTarget(logininfo);
        groupstate.addName(getString("user", cursor));
        results.add(groupstate);
        return null;
    }

    final SearchManager outer;
    public List results;
}
