/*
 * Adds each user id in the list as a favorite, calling ChatDatabase.addFavorite inside the
 * transaction the IM database opens for this callback.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.DbCallback;
import com.belreno.dao.lite.DbTransaction;

import java.util.Iterator;
import java.util.List;

/**
 * Transaction callback for addFavorites. Every entry of the list has to be a String.
 */
class ReceiverListTask implements DbCallback
{
  final ChatDatabase database;
  final List receivers;

  ReceiverListTask(ChatDatabase db, List users)
  {
    database = db;
    receivers = users;
  }

  @Override
  public Object doInTransaction(DbTransaction transaction)
  {
    return addFavorites(transaction);
  }

  public Boolean addFavorites(DbTransaction transaction)
  {
    Iterator iterator = receivers.iterator();
    while (iterator.hasNext()) {
      // A non-String entry throws ClassCastException here.
      String userId = (String)iterator.next();
      database.addFavorite(userId);
    }

    // Returns TRUE whatever the loop did.
    return Boolean.valueOf(true);
  }
}
