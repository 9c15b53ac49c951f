/*
 * Maps a receipt row to a Recipient. msgGuid becomes the display name, status is copied, and
 * updateTime becomes a Timestamp from epoch milliseconds. The receiver column is resolved to a
 * user through the shared database's userDao.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.model.Recipient;

import java.sql.Timestamp;

class ReceiptRowMapper extends RowMapper
{
  final ChatDatabase database;

  ReceiptRowMapper(ChatDatabase db)
  {
    database = db;
  }

  @Override
  public Object mapRow(Cursor cursor, int index)
  {
    return mapReceipt(cursor, index);
  }

  public Recipient mapReceipt(Cursor cursor, int index)
  {
    Recipient recipient = new Recipient();
    recipient.setDisplayName(getString("msgGuid", cursor));
    recipient.setStatus(getInt("status", cursor));
    recipient.setTimestamp(new Timestamp(getLong("updateTime", cursor)));
    recipient.setContact(database.userDao.getUser(getString("receiver", cursor)));
    return recipient;
  }
}
