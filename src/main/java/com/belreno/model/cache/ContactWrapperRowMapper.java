/*
 * Wraps a user row in a ServerState. The row is decoded by the shared ChatDatabase's userMapper
 * and stored through setServer, so the cursor must carry the columns UserRowMapper reads.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.Conversation;
import com.belreno.model.store.ServerState;

class ContactWrapperRowMapper extends RowMapper
{
  final ChatDatabase database;

  ContactWrapperRowMapper(ChatDatabase db)
  {
    database = db;
  }

  @Override
  public Object mapRow(Cursor cursor, int index)
  {
    return mapContactWrapper(cursor, index);
  }

  public ServerState mapContactWrapper(Cursor cursor, int index)
  {
    ServerState wrapper = new ServerState();
    Conversation user = (Conversation)database.userMapper.mapRow(cursor, index);
    wrapper.setServer(user);
    return wrapper;
  }
}
