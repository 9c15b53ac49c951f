/*
 * Turns one cursor row of saved collect items into a CollectItem, reading each column by name
 * through the RowMapper helpers; mapRow only forwards to mapCollect.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;

import java.sql.Timestamp;

class CollectRowMapper extends RowMapper
{
  final ChatDatabase database;

  CollectRowMapper(ChatDatabase db)
  {
    database = db;
  }

  @Override
  public Object mapRow(Cursor cursor, int index)
  {
    return mapCollect(cursor, index);
  }

  public CollectItem mapCollect(Cursor cursor, int index)
  {
    CollectItem collectItem = new CollectItem();

    collectItem.setGuid(getString("collectGuid", cursor));
    collectItem.setTag(getString("collectTag", cursor));
    // collectTime holds epoch milliseconds, which are converted to a Timestamp.
    collectItem.setCollectTime(new Timestamp(getLong("collectTime", cursor)));
    collectItem.setTitle(getString("collectTitle", cursor));
    collectItem.setCollectType(getInt("collectType", cursor));
    // The content is read from a column named contect, so the query must select a column with
    // exactly that name.
    collectItem.setContent(getString("contect", cursor));
    collectItem.setFilePath(getString("filePath", cursor));
    collectItem.setUserName(getString("userName", cursor));
    collectItem.setGender(getInt("gender", cursor));

    collectItem.setConvGuid(getString("convGuid", cursor));
    collectItem.setRichPart(getBlob("richPart", cursor));
    return collectItem;
  }
}
