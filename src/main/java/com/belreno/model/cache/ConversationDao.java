/*
 * Reads and writes conversation rows in the IM cache database, along with the receivers attached
 * to them. List and lookup methods turn rows into ShareMessage objects through
 * dao.conversationMapper. saveConversation keeps a row's first and latest message guids in step
 * with t_message, and the list queries depend on this because they drop rows whose guids are
 * empty. Receivers are stored as one conversation and user pair per row in t_conv_receivers, and
 * inserts skip pairs already present.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.ReceiverRowHandler;
import com.belreno.model.ShareMessage;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.List;

class ConversationDao
{
    final ChatDatabase dao;

    public ConversationDao(ChatDatabase dao)
    {
        this.dao = dao;
    }

    public List<ShareMessage> listConversations()
    {
        dao.logger.debug("get conversation list");
        // Only conversations with both message guids set are listed. Rows are ordered by the send
        // time of their latest message, newest first, with timex as the tie breaker; for example,
        // a row whose latest message was sent later comes first, whatever the timex values.
        String sql =
                "select * from t_conversation as t1 " +
                        "where latestMsgGuid is not null and firstMsgGuid is not null" +
                        " and latestMsgGuid != ''" +
                        " and firstMsgGuid != ''" +
                        " order by (select sendTime from t_message as t2 where t1.latestMsgGuid=t2.[msgGuid]) desc" +
                        ",timex desc;";
        List<ShareMessage> convs = dao.imCache.getDatabase().queryList(sql, null, dao.conversationMapper);
        return convs;
    }

    public List<ShareMessage> listVisibleConversations()
    {
        dao.logger.debug("get conversation list");
        // Uses the same filter and ordering as listConversations, but keeps only convType 0, 1 or
        // 4, so broadcast conversations (type 2) are left out.
        String sql =
                "select * from t_conversation as t1 "
                        + "where latestMsgGuid is not null and firstMsgGuid is not null"
                        + " and latestMsgGuid != ''"
                        + " and firstMsgGuid != ''"
                        + " and convType  in ('0','1','4')"
                        + " order by (select sendTime from t_message as t2 where t1.latestMsgGuid=t2.[msgGuid]) desc"
                        + ",timex desc;";
        List<ShareMessage> convs = dao.imCache.getDatabase().queryList(sql, null, dao.conversationMapper);
        return convs;
    }

    public ShareMessage getConversation(String conversationGuid)
    {
        ShareMessage msg = null;
        String sql = "select * from t_conversation where conversationGuid = ?";
        List<ShareMessage> conversations =
                dao.imCache.getDatabase().queryList(sql, new String[]
                { conversationGuid }, dao.conversationMapper);
        // Returns null when no row matches; when several match, only the first is used.
        if (conversations.size() > 0)
        {
            msg = conversations.get(0);
        }
        return msg;
    }

    /**
     * 如果不存在此会话对应的数据的话，那么将之保存
     * 如果存在此会话对应的数据的话，那就更新
     *
     * @param conversationGuid 会话guid
     * @param newFlag 是否有新消息
     */
    public void saveConversation(String conversationGuid, boolean newFlag)
    {
        Database db = dao.imCache.getDatabase();

        // 如果消息为空，最新消息guid设为空字符串
        String msgGuid = db.queryString(
                "select msgGuid from t_message where conversationGuid = ? order by sendTime desc,timex desc limit 1;",
                new String[]
                { conversationGuid });
        // An empty conversation gets '' rather than null, which matches both the empty value the
        // list queries filter out and the firstMsgGuid check below.
        String latestMsgGuid = WordMasker.isEmpty(msgGuid) ? "" : msgGuid;

        // 会话数据不存在时插入
        String saveConverstaionSQL =
                "insert into t_conversation(conversationGuid, latestMsgGuid, firstMsgGuid, newFlag, timex)"
                        + " select ?, ?, ?, ?, ?"
                        + " where not exists(select * from t_conversation where conversationGuid = ?);";

        // The insert only happens when the row is missing. It seeds both guids with the latest
        // message and newFlag 1, and the update below then overwrites newFlag with the caller's
        // value, so the seed never outlives this call.
        db.execSql(saveConverstaionSQL, new String[]
        { conversationGuid, latestMsgGuid, latestMsgGuid, String.valueOf(1), String.valueOf(System.currentTimeMillis()),
                conversationGuid, });

        // 将消息更新
        String updateConversationSQL =
                "update t_conversation set latestMsgGuid = ?, newFlag = ?, timex = ?"
                        + " where conversationGuid = ?";
        // Runs whether or not the row was just inserted, moving latestMsgGuid, newFlag and timex
        // forward.
        db.execSql(updateConversationSQL, new String[]
        { latestMsgGuid, (newFlag ? "1" : "0"), String.valueOf(System.currentTimeMillis()),
                conversationGuid, });

        // 数据库中第一条消息和最新的一条消息保持一致
        String updateFirstconversationSQL =
                "update t_conversation set firstMsgGuid = latestMsgGuid"
                        + " where conversationGuid = ? and firstMsgGuid = ''";
        // Fills firstMsgGuid only while it is ''. Example: after ClearConversationTask blanks both
        // guids and message m1 arrives, latest becomes m1 and this step copies m1 into
        // firstMsgGuid; when m2 arrives later, firstMsgGuid stays m1.
        db.execSql(updateFirstconversationSQL, new String[]
        { conversationGuid });
    }

    public void clearNewFlag(String conversationGuid)
    {
        String sql = "update t_conversation set newFlag = 0 where conversationGuid = ?";
        dao.imCache.getDatabase().execSql(sql, new String[]
        { conversationGuid });
    }

    public int countNewConversations()
    {
        // Counts rows with a positive newFlag, so each conversation counts once however many new
        // messages it holds.
        String sql = "select count(newFlag) from t_conversation where newFlag > 0";
        return dao.imCache.getDatabase().queryInteger(sql, null);
    }

    public void updateConversationSession(String conversationGuid, String sessionGuid, String hashCode, int convType)
    {
        // Changes only an existing row; nothing is inserted when conversationGuid is absent.
        String sql = "update t_conversation set sessionId = ?, hashCode = ?, convType = ? where conversationGuid = ?";
        dao.imCache.getDatabase().execSql(sql, new String[]
        { sessionGuid, hashCode, String.valueOf(convType), conversationGuid });
    }

    //*****************************************************
    // conversation receivers
    //*****************************************************
    public void addConversationReceiver(String conversationGuid, String receiver)
    {
        // The not-exists guard turns a repeated call with the same pair into a no-op.
        String sql = "insert into t_conv_receivers(conversationGuid, receiver)"
                + " select ?, ?"
                + " where not exists(select * from t_conv_receivers where conversationGuid = ? and receiver = ?)";
        dao.imCache.getDatabase().execSql(sql, new String[]
        { conversationGuid, receiver, conversationGuid, receiver });
    }

    public List<String> listConversationReceivers(String conversationGuid)
    {
        Database imCacheDb = dao.imCache.getDatabase();
        Database orgCacheDb = dao.orgCache.getDatabase();

        // The join keeps only receivers whose conversation row exists, and distinct drops repeated
        // names.
        String sql =
                "select distinct a.receiver from t_conv_receivers as a"
                        + " join t_conversation as b on a.conversationGuid = b.conversationGuid "
                        + " where a.conversationGuid = ?";

        List<String> rawReceivers = imCacheDb.queryList(sql, new String[]
        { conversationGuid }, new ReceiverRowHandler());
        List<String> receivers = new ArrayList<String>();
        for (String receiver : rawReceivers)
        {
            receivers.add(receiver);
        }

        return receivers;
    }

    public ShareMessage findConversationByHashCode(String hashCode)
    {
        // Matches only convType 0, 1 or 4 and returns the first match, or null when there is none.
        String sql = "select * from t_conversation where hashCode = ? and convType in (0, 1, 4)";
        List<ShareMessage> conversations =
                dao.imCache.getDatabase().queryList(sql, new String[]
                { hashCode }, dao.conversationMapper);

        if (conversations.size() > 0)
        {
            return conversations.get(0);
        }
        return null;
    }
}
