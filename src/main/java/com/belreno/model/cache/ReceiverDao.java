/*
 * Reads and writes the per-message receiver rows in t_receivers of the imCache database.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.model.Recipient;

import java.util.List;

class ReceiverDao
{

    ReceiverDao(ChatDatabase chatdatabase)
    {
        context = chatdatabase;
    }

    /**
     * Updates every receiver row of message s at once, stamping updateTime with the current time
     * in milliseconds.
     */
    public void updateReceiverStatus(String s, int i)
    {
        context.imCache.getDatabase().execSql("update t_receivers set status = ?, updateTime = ? where msgGuid = ?", new String[] {
            String.valueOf(i), String.valueOf(System.currentTimeMillis()), s
        });
    }

    public List getReceivers(String s)
    {
        String s1 = "select * from t_receivers where msgGuid = ?";
        String as[] = new String[1];
        as[0] = s;
        List list = context.imCache.getDatabase().queryList(s1, as, context.receiptMapper);
        // Returns null instead of a partial list when the mapper produced null for any row.
        return !list.contains(null) ? list : null;
    }

    /**
     * Resolves the recipient to a receiver id through userDao.insertUserIfAbsent. It then adds one
     * receiver row unless the same message/receiver pair already exists, so repeated calls leave a
     * single row. Returns that id; the timestamp is stored as epoch milliseconds.
     */
    public String addReceiver(String s, Recipient recipient)
    {
        Database database = context.imCache.getDatabase();
        String s1 = com.belreno.model.cache.ChatDatabase.instance.userDao.insertUserIfAbsent(recipient.getContact());
        String s2 = "insert into t_receivers(msgGuid, receiver, status, updateTime) select ?, ?, ?, ? where not exists(select * from t_receivers where msgGuid = ? and receiver = ?)";
        String as[] = new String[6];
        as[0] = s;
        as[1] = s1;
        as[2] = String.valueOf(recipient.getStatus());
        as[3] = String.valueOf(recipient.getTimestamp().getTime());
        as[4] = s;
        as[5] = s1;
        database.execSql(s2, as);
        return s1;
    }

    final ChatDatabase context;
}
