/*
 * Adds one receiver to a conversation as a single unit of work. It records the pair in
 * t_conv_receivers, creates a receipt for the conversation's latest message, then rereads every
 * receiver and stores a recomputed conversation hash. All statements run on the Database passed to
 * the constructor, not through the DbTransaction argument.
 */
package com.belreno.model.cache;

import com.belreno.activity.ChatStarter;
import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.DbTransaction;
import com.belreno.dao.lite.ReceiverRowHandler;

import java.util.List;

class ReceiverInsertTask extends DbTask
{
  final ChatDatabase database;
  final Database transaction;
  final String conversationGuid;
  final String receiver;

  ReceiverInsertTask(ChatDatabase db, Database targetDatabase, String convGuid, String receiverGuid)
  {
    database = db;
    transaction = targetDatabase;
    conversationGuid = convGuid;
    receiver = receiverGuid;
  }

  // Adds the receiver to the conversation and its latest message, then recomputes the conversation hash.
  @Override
  protected void doInTransactionNoResult(DbTransaction tx)
  {
    Database convReceiversDb = transaction;
    String convGuidArg = conversationGuid;
    String receiverArg = receiver;
    String convGuidFilter = conversationGuid;
    String receiverFilter = receiver;
    // The insert-select with not exists makes repeated calls harmless: calling again for the same
    // pair adds no second row.
    convReceiversDb.execSql("insert into t_conv_receivers(conversationGuid, receiver) select ?, ? where not exists(select * from t_conv_receivers where conversationGuid = ? and receiver = ?)", new String[] { convGuidArg, receiverArg, convGuidFilter, receiverFilter });

    Database receiptsDb = transaction;
    String receiptReceiver = receiver;
    int status = 2;
    String statusArg = String.valueOf(status);
    String timeArg = String.valueOf(System.currentTimeMillis());
    String receiptConvGuid = conversationGuid;
    String receiptFilter = receiver;
    // Writes a receipt with status 2 and the current time for the conversation's latestMsgGuid.
    // Nothing is inserted if the conversation has no row or the receipt already exists.
    receiptsDb.execSql("insert into t_receivers(msgGuid,receiver,status,updateTime) select latestMsgGuid,?,?,? from t_conversation where conversationGuid = ?and not exists(select * from t_receivers where msgGuid = latestMsgGuid  and receiver = ?);", new String[] { receiptReceiver, statusArg, timeArg, receiptConvGuid, receiptFilter });

    Database receiversDb = transaction;
    String[] queryArgs = new String[1];
    String queryConvGuid = conversationGuid;
    queryArgs[0] = queryConvGuid;
    ReceiverRowHandler receiverHandler = new ReceiverRowHandler();
    // Receivers are read after the insert above, so the hash includes the new receiver; moving
    // this query earlier would store a hash without it.
    List receivers = receiversDb.queryList("select receiver from t_conv_receivers where conversationGuid = ?;", queryArgs, receiverHandler);

    String hashCode = ChatStarter.buildConversationKey(ChatStarter.filterMembers(receivers));

    Database hashDb = transaction;
    String hashArg = hashCode;
    String hashConvGuid = conversationGuid;
    hashDb.execSql("UPDATE t_conversation SET hashCode = ? where conversationGuid = ?", new String[] { hashArg, hashConvGuid });
  }
}
