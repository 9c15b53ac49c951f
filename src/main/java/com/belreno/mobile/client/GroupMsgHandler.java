/*
 * Turns a group message push into stored messages, acknowledges them and wakes the UI listeners.
 * handle runs each MessageDetail through addGroupMessages, which keeps only messages that carry a
 * sender block and collects their guids. The batch replaces stored messages through
 * ChatDatabase.replaceMessages, and a RECV_GROUPMSG_ACK with the collected guids is written back
 * only when that succeeds.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.ItemList;
import com.belreno.mobile.protocol.MediaType;
import com.belreno.mobile.protocol.MessageDetail;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.ReadStatus;
import com.belreno.mobile.protocol.TagList;
import com.belreno.mobile.protocol.TagListBuilder;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.AppUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GroupMsgHandler implements ProtoHandler {
    final NetworkClient handler;

    GroupMsgHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    private void addGroupMessages(List list, List list1, MessageDetail messagedetail) {
        // A message without a sender block is dropped completely: it is neither stored nor
        // acknowledged, though handle still counts its read state.
        if (messagedetail.hasSender()) {
            Message2 message2 = new Message2();
            message2.setGuid(messagedetail.getName());
            message2.setTitle(messagedetail.getTitle());
            Object obj;
            // The body field carries the sender guid; an unknown sender becomes a Conversation
            // holding just that raw name.
            if ((obj = ChatDatabase.getInstance().getUserByGuid(messagedetail.getBody())) == null) {
                obj = new Conversation();
                ((Conversation) (obj)).setRawName(messagedetail.getBody());
            }
            message2.setSender(((Conversation) (obj)));
            // This link body is overwritten below: it is replaced by an empty body when an extra
            // is present and set again otherwise.
            message2.setBody(messagedetail.getLink());
            long l = AppUtils.secondsToMs(messagedetail.getPriority());
            message2.setCreateTime(new Timestamp(l));
            // Every message from this push is typed 4, whatever its receivers.
            message2.setMsgType(4);
            if (messagedetail.hasExtra()) {
                MediaType mediatype = messagedetail.getExtra().getType();
                // Media type number 0 gives retry count 1 and number 2 gives 3; any other number
                // gives 2.
                if (mediatype.getNumber() == 0) {
                    message2.setRetryCount(Integer.valueOf(1));
                } else if (mediatype.getNumber() == 2) {
                    message2.setRetryCount(Integer.valueOf(3));
                } else {
                    message2.setRetryCount(Integer.valueOf(2));
                }
                message2.setMaxRetries(Integer.valueOf(0));
                message2.setPayload(messagedetail.getExtra().toByteArray()); // read back by convertMessages
                message2.setBody("");
            } else {
                message2.setBody(messagedetail.getLink());
            }
            obj = new ContentInfo();
            ((ContentInfo) (obj)).setTitle(messagedetail.getTitle());
            ((ContentInfo) (obj)).setUrl(messagedetail.getSender().getTitle());
            Conversation conversation = new Conversation();
            conversation.setRawName(messagedetail.getSender().getSummary());
            ((ContentInfo) (obj)).setAuthor(conversation);
            message2.setContent(((ContentInfo) (obj)));
            message2.setSize(System.currentTimeMillis());
            message2.setEncodedParts(messagedetail.getItemList());
            // Guids are collected only for messages that were built, so the ack lists just those.
            list1.add(messagedetail.getName());
            list.add(message2);
        }
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        ItemList itemlist = protocolfactory.getItemList();
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist1 = new ArrayList();
        // Set when any message in the push is unread, including dropped ones without a sender.
        boolean flag = false;
        for (Iterator iterator = itemlist.getItemsList().iterator(); iterator.hasNext();) {
            MessageDetail messagedetail = (MessageDetail) iterator.next();
            addGroupMessages(arraylist, arraylist1, messagedetail);
            // Messages without a read state count as unread
            if (!messagedetail.hasState() || messagedetail.getState() == ReadStatus.UNREAD) {
                flag = true;
            }
        }

        // The ack is sent only if the replace call reports success.
        if (ChatDatabase.getInstance().replaceMessages(arraylist, flag)) {
            ProtocolMessage protocolmessage = ProtocolFactory.newMessage();
            protocolmessage.setCommand(Command.RECV_GROUPMSG_ACK);
            TagListBuilder taglistbuilder = TagList.newBuilder();
            taglistbuilder.setValues(arraylist1);
            protocolmessage.setPayload(taglistbuilder);
            d.write(protocolmessage.build());
        }
        List list = handler.convertMessages(arraylist, flag);
        if (flag) {
            // Group pushes always raise the group-chat form of the notification.
            handler.notifyIncoming(true);
        }
        // The conversation entries and the messages are queued for the listeners, which the flush
        // then wakes.
        handler.serviceHub.getGroupManager().addItems(list);
        handler.serviceHub.getGroupManager().addMessages(arraylist);
        handler.serviceHub.getGroupManager().notifyListeners();
    }

}
