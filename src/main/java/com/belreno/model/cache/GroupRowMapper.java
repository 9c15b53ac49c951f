/*
 * Maps a row that pairs a group with a user into a TitledText, with the groupGuid column as title
 * and the user column as content.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.TitledText;

class GroupRowMapper extends RowMapper
{
  final ChatDatabase database;

  GroupRowMapper(ChatDatabase db)
  {
    database = db;
  }

  @Override
  public Object mapRow(Cursor cursor, int index)
  {
    return mapGroup(cursor, index);
  }

  public TitledText mapGroup(Cursor cursor, int index)
  {
    TitledText group = new TitledText();
    group.setTitle(getString("groupGuid", cursor));
    group.setContent(getString("user", cursor));
    return group;
  }
}
