/*
 * Maps a receiver row to the raw name of the user that userDao finds for the receiver column,
 * rather than to the stored column value itself.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.Conversation;

class ReceiverRowMapper extends RowMapper
{
  final ChatDatabase database;

  ReceiverRowMapper(ChatDatabase db)
  {
    database = db;
  }

  @Override
  public Object mapRow(Cursor cursor, int index)
  {
    return mapReceiver(cursor, index);
  }

  public String mapReceiver(Cursor cursor, int index)
  {
    String receiver = getString("receiver", cursor);
    Conversation user = database.userDao.getUser(receiver);
    return user.getRawName();
  }
}
