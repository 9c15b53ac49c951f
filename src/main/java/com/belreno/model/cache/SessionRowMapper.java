/*
 * Maps a session row to a ContentInfo, storing the sessionId column as title and the title column
 * as url.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;

class SessionRowMapper extends RowMapper
{
  final ChatDatabase database;

  SessionRowMapper(ChatDatabase db)
  {
    database = db;
  }

  @Override
  public Object mapRow(Cursor cursor, int index)
  {
    return mapSession(cursor, index);
  }

  public ContentInfo mapSession(Cursor cursor, int index)
  {
    ContentInfo session = new ContentInfo();
    session.setTitle(getString("sessionId", cursor));
    session.setUrl(getString("title", cursor));
    String initiator = getString("initiator", cursor);
    // The author is set only when userDao knows the initiator. Otherwise the author keeps its
    // default, and no getUser lookup is made.
    if (database.userDao.hasUser(initiator))
    {
      Conversation author = database.userDao.getUser(initiator);
      session.setAuthor(author);
    }
    return session;
  }
}
