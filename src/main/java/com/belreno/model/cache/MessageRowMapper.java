/*
 * Builds a Message2 from one message row. Plain columns are copied onto setters, and the sender,
 * session and receipt list are resolved through the shared ChatDatabase instance. When the row has
 * a file type, a file description blob is parsed. Finally the richPart blob and the newFlag state
 * are applied.
 */
package com.belreno.model.cache;

import android.database.Cursor;

import com.belreno.dao.lite.RowMapper;
import com.belreno.mobile.protocol.MediaItem;
import com.belreno.mobile.protocol.MediaType;
import com.belreno.model.Message2;
import com.belreno.utils.FileInfo;
import com.google.a.dw;

import java.sql.Timestamp;

class MessageRowMapper extends RowMapper
{
  final ChatDatabase database;

  MessageRowMapper(ChatDatabase db)
  {
    database = db;
  }

  @Override
  public Object mapRow(Cursor cursor, int index)
  {
    return mapMessage(cursor, index);
  }

  public Message2 mapMessage(Cursor cursor, int index)
  {
    Message2 message = new Message2();

    message.setGuid(getString("msgGuid", cursor));
    message.setSessionId(getString("conversationGuid", cursor));
    message.setTitle(getString("sessionId", cursor));
    message.setRetryCount(Integer.valueOf(getInt("fileType", cursor)));
    message.setBody(getString("content", cursor));
    message.setCreateTime(new Timestamp(getLong("sendTime", cursor)));
    message.setSize(getLong("timex", cursor));
    message.setMsgType(getInt("msgType", cursor));
    message.setPriority(getInt("fileState", cursor));
    message.setMode(getInt("fileAction", cursor));
    message.setEnabled(getInt("voiceReadState", cursor));
    // These lookups go through ChatDatabase.instance rather than the database field, and each
    // mapped row triggers three more queries.
    message.setSender(ChatDatabase.instance.userDao.getUser(getString("sender", cursor)));
    // The session is looked up by the value just stored with setTitle, which came from the
    // sessionId column.
    message.setContent(ChatDatabase.instance.sessionDao.findSession(message.getTitle()));
    message.setRecipients(ChatDatabase.instance.groupDao.getReceivers(message.getGuid()));
    // Non-zero file type: the row also carries a serialized file description
    if (message.getRetryCount().intValue() != 0)
    {
      message.setMaxRetries(Integer.valueOf(getInt("fileReceivedFlag", cursor)));
      byte[] fileMessage = getBlob("fileMessage", cursor);
      try
      {
        MediaItem mediaItem = MediaItem.parseFrom(fileMessage);
        FileInfo fileInfo = new FileInfo();

        MediaType mediaType = mediaItem.getType();
        // Media type code 0 maps to file type 1, code 2 maps to 3, and any other code maps to 2;
        // for example, code 5 yields 2.
        if (mediaType.a() == 0)
          fileInfo.setType(1);
        else if (mediaType.a() == 2)
          fileInfo.setType(3);
        else {
          fileInfo.setType(2);
        }
        fileInfo.setPath(message.getBody());
        fileInfo.setDirectory(mediaItem.getPath());
        fileInfo.setName(mediaItem.getName());
        fileInfo.setUrl(mediaItem.getExtra());
        fileInfo.setSize((long) mediaItem.getWidth());
        fileInfo.setSessionId(message.getSessionId());
        fileInfo.setMsgGuid(message.getGuid());
        message.setAttachment(fileInfo);
      } catch (dw ex){
        // A blob that fails to parse is only logged. The message is still returned, without an
        // attachment.
        ex.printStackTrace();
      }
     }

    // richPart is read for every row, whether or not it carries a file.
    byte[] richPart = getBlob("richPart", cursor);
    message.fromBytes(richPart);

    message.setState(getInt("newFlag", cursor));

    return message;
  }
}
