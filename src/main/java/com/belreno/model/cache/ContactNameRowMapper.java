/*
 * Maps a cursor row to a Conversation that carries only an alias, taken from the name column, and
 * flags, taken from the gender column; every other field keeps its default.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.Conversation;

class ContactNameRowMapper extends RowMapper
{
  final ChatDatabase database;

  ContactNameRowMapper(ChatDatabase db)
  {
    database = db;
  }

  @Override
  public Object mapRow(Cursor cursor, int index)
  {
    return mapContactName(cursor, index);
  }

  public Conversation mapContactName(Cursor cursor, int index)
  {
    Conversation contact = new Conversation();
    contact.setAlias(getString("name", cursor));
    contact.setFlags(getInt("gender", cursor));
    return contact;
  }
}
