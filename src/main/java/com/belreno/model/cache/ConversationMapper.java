/*
 * Turns a t_conversation cursor row into a ShareMessage, loading the first and latest messages by
 * guid through the shared ChatDatabase instance. When the sessionId, hashCode or convType column
 * is null, the value comes from the latest message instead. Broadcast conversations get their
 * display receivers from t_broadcast_receivers, and group conversations get their group record.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.ReceiverRowHandler;
import com.belreno.dao.lite.RowMapper;
import com.belreno.model.LoginInfo;
import com.belreno.model.Message2;
import com.belreno.model.ShareMessage;
import com.belreno.service.SessionSyncTask;

import java.util.List;

/**
 * 会话对象重映射
 */
class ConversationMapper extends RowMapper
{
    final ChatDatabase dao;

    ConversationMapper(ChatDatabase dao)
    {
        this.dao = dao;
    }

    public Object mapRow(Cursor cursor, int position)
    {
        return mapConversation(cursor, position);
    }

    /**
     * Fields are set in order, and any exception is logged rather than thrown, so a failing row
     * still yields a partly filled object. Example: if sessionId is null and latestMsgGuid points
     * to no message, the subject step throws, and the returned object has the recipient, both
     * messages, status and timestamp but no subject, summary or type.
     */
    public ShareMessage mapConversation(Cursor cursor, int index)
    {
        ShareMessage conv = new ShareMessage();
        try
        {
            // 获取会话guid，用于作为唯一标识符
            String conversationGuid = getString("conversationGuid", cursor);
            // The conversation guid is stored as the recipient, and the group lookup below reads
            // it back from there.
            conv.setRecipient(conversationGuid);

            // 最后一条消息
            Message2 latestMessage = ChatDatabase.instance.messageDao.getMessageByGuid(getString("latestMsgGuid", cursor));
            // 第一条消息
            Message2 oldestMessage = ChatDatabase.instance.messageDao.getMessageByGuid(getString("firstMsgGuid", cursor));
            conv.setSecondary(oldestMessage);
            conv.setPrimary(latestMessage);
            // 状态标识
            conv.setStatus(getInt("newFlag", cursor));
            // 时间戳
            conv.setTimestamp(getLong("timex", cursor));

            // 会话sessionId，为空时取最后一条消息的
            String title;
            if (isNull("sessionId", cursor))
            {
                if (latestMessage == null)
                {
                    throw new IllegalStateException("latest msg shouldn't be null");
                }
                title = latestMessage.getTitle();
            }
            else
            {
                title = getString("sessionId", cursor);
            }
            conv.setSubject(title);

            // 会话hascode
            boolean hashCodeIsNull = isNull("hashCode", cursor);
            // A stored hashCode takes priority; otherwise a signature is computed from the latest
            // message.
            conv.setSummary(hashCodeIsNull ? SessionSyncTask.computeSignature(latestMessage) : getString("hashCode", cursor));

            // 会话类型(未进行关联查询)
            int convType;
            if (!isNull("convType", cursor))
            {
                convType = getInt("convType", cursor);
            }
            else
            {
                // 如果没有关联会话，那么convType就应该进行关联查询
                if (latestMessage == null)
                {
                    throw new IllegalStateException("latest msg shouldn't be null");
                }

                // 根据消息类型关联查询
                convType = latestMessage.getMsgType();
            }
            // The conversation type is kept in the count field.
            conv.setCount(convType);

            switch (convType)
            {
                // 群发会话
                case 2:
                    String msgGuid = latestMessage.getGuid();
                    String displayReceivers = queryDisplayReceivers(msgGuid);
                    conv.setNote(displayReceivers);
                    break;
                // 群组会话
                case 4:
                    // The group is looked up by the conversation guid, which relies on group
                    // conversations using the group's guid as their conversation guid.
                    LoginInfo group = ChatDatabase.instance.contactDao.getGroup(conv.getRecipient());
                    conv.setExtra(group);
                    break;
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            dao.logger.error(e.getMessage());
        }

        return conv;
    }

    /**
     * Returns the first displayReceivers value stored for the message, or '' when there is none.
     */
    private String queryDisplayReceivers(String msgGuid)
    {
        Database database = dao.imCache.getDatabase();
        String sql = "select displayReceivers from t_broadcast_receivers where msgGuid = ?";
        List<String> users = database.queryList(sql, new String[]
        { msgGuid }, new ReceiverRowHandler());
        if (users.size() > 0)
        {
            return users.get(0);
        }

        return "";
    }
}
