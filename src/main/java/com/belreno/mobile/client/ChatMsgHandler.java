/*
 * Turns a pushed batch of chat messages into stored messages, acknowledges them to the server and
 * wakes the UI listeners. handle builds one Message2 per MessageDetail through addMessage, which
 * also collects each message guid into a second list. isGroupChat decides both a message's type
 * and which kind of notification is raised. The batch goes to ChatDatabase.addMessages, and a
 * RECV_MSG_ACK carrying the collected guids is written back only when that call returns true.
 */
package com.belreno.mobile.client;

import android.util.Log;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.EntryList;
import com.belreno.mobile.protocol.Link;
import com.belreno.mobile.protocol.MediaType;
import com.belreno.mobile.protocol.MessageDetail;
import com.belreno.mobile.protocol.NameList;
import com.belreno.mobile.protocol.NameListBuilder;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.ReadStatus;
import com.belreno.mobile.protocol.Receiver;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.Recipient;
import com.belreno.model.cache.ChatConstants;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.AppUtils;
import com.belreno.utils.FileUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class ChatMsgHandler implements ProtoHandler {
    final NetworkClient handler;

    ChatMsgHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    /**
     * Appends the built message to list and its guid to list1; handle keeps the two lists in step
     * and uses the second only for the ack.
     */
    private void addMessage(List list, List list1, MessageDetail messagedetail) {
        Message2 message2 = new Message2();
        message2.setGuid(messagedetail.getName());
        message2.setTitle(messagedetail.getTitle());
        Object obj;
        // The body field carries the sender guid; an unknown sender still gets a Conversation
        // holding only that raw name.
        if ((obj = ChatDatabase.getInstance().getUserByGuid(messagedetail.getBody())) == null) {
            obj = new Conversation();
            ((Conversation) (obj)).setRawName(messagedetail.getBody());
        }
        message2.setSender(((Conversation) (obj)));
        if (messagedetail.hasExtra()) {
            MediaType mediatype = messagedetail.getExtra().getType();
            // Media type number 0 gives a retry count of 1 and number 2 gives 3; any other number,
            // for example 1, gives 2.
            if (mediatype.getNumber() == 0) {
                message2.setRetryCount(Integer.valueOf(1));
            } else if (mediatype.getNumber() == 2) {
                message2.setRetryCount(Integer.valueOf(3));
            } else {
                message2.setRetryCount(Integer.valueOf(2));
            }
            message2.setMaxRetries(Integer.valueOf(0));
            message2.setPayload(messagedetail.getExtra().toByteArray()); // read back by convertMessages
            // With an extra attached, the text body is left empty and the content travels only in
            // the payload bytes.
            message2.setBody("");
        } else {
            message2.setBody(messagedetail.getLink());
        }
        // The priority field holds seconds and is converted to milliseconds for the create time.
        long l = AppUtils.secondsToMs(messagedetail.getPriority());
        message2.setCreateTime(new Timestamp(l));
        // Type 1 marks a group chat and type 0 a one-to-one chat, by the participant count
        // isGroupChat computes.
        if (isGroupChat(messagedetail.getBody(), messagedetail.getAttachmentList())) {
            message2.setMsgType(1);
        } else {
            message2.setMsgType(0);
        }
        obj = new ContentInfo();
        ((ContentInfo) (obj)).setTitle(messagedetail.getTitle());
        // URL and author are filled only when a sender block is present; otherwise the content
        // carries just the title.
        if (messagedetail.hasSender()) {
            ((ContentInfo) (obj)).setUrl(messagedetail.getSender().getTitle());
            Conversation conversation = new Conversation();
            conversation.setRawName(messagedetail.getSender().getSummary());
            ((ContentInfo) (obj)).setAuthor(conversation);
        }
        message2.setContent(((ContentInfo) (obj)));
        for (Iterator iterator = messagedetail.getAttachmentList().iterator(); iterator.hasNext();) {
            Receiver receiver = (Receiver)iterator.next();
            Conversation conversation1 = new Conversation();
            conversation1.setRawName(receiver.getName());
            Recipient recipient = new Recipient();
            // Every recipient of a received message starts in the read state.
            recipient.setStatus(ChatConstants.STATUS_READ);
            recipient.setContact(conversation1);
            message2.addRecipient(recipient);
        }

        // The size field is set to the local receipt time in milliseconds.
        message2.setSize(System.currentTimeMillis());
        // The guid is collected for the RECV_MSG_ACK that handle sends after a successful store.
        list1.add(messagedetail.getName());
        message2.setMode(FileUtils.MODE_RECEIVE);
        message2.setState(ChatConstants.STATUS_NEW);
        message2.setEncodedParts(messagedetail.getItemList());
        list.add(message2);
    }

    // More than two distinct participants (sender included) means a group chat
    private boolean isGroupChat(String s, List list) {
        // A single receiver is always one-to-one. Otherwise names are compared case-insensitively,
        // and true is returned as soon as three distinct names are seen. Example: sender "a" with
        // receivers "A" and "b" gives {a, b}, so false; with receivers "b" and "c" it gives {a, b,
        // c}, so true. An empty receiver list gives false.
        if (list.size() != 1) {
            HashSet hashset = new HashSet();
            hashset.add(s.toLowerCase());
            Receiver receiver;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                receiver = (Receiver)iterator.next();
                hashset.add(receiver.getName().toLowerCase());
                if(hashset.size() > 2)
                    return true;
            }

        }
        return false;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        EntryList entrylist = protocolfactory.getEntryList();
        ArrayList arraylist = new ArrayList();
        ArrayList arraylist1 = new ArrayList();
        // Set when any message in the batch is unread; it controls both the store call and whether
        // a notification is raised.
        boolean flag = false;
        // Stays true only if every message is a group chat, which selects the notification kind.
        boolean flag1 = true;
        for (Iterator iterator = entrylist.getItemsList().iterator(); iterator.hasNext();) {
            MessageDetail messagedetail = (MessageDetail) iterator.next();
            addMessage(arraylist, arraylist1, messagedetail);
            if (messagedetail.hasState()) {
                if (messagedetail.getState() == ReadStatus.UNREAD) {
                    flag = true;
                }
            } else {
                flag = true;
            }
            if (!isGroupChat(messagedetail.getBody(), messagedetail.getAttachmentList())) {
                flag1 = false;
            }
            // Rich parts are only logged here; they were already attached to the message by
            // addMessage.
            if (messagedetail.getItemList().size() > 0) {
                for (Iterator iterator1 = messagedetail.getItemList().iterator(); iterator1.hasNext();) {
                    Link link = (Link) iterator1.next();
                    Log.d("Recv RichParts", (new StringBuilder("Fortmat:")).append(link.getType()).append("Text:").append(link.getName()).append("Data:").append(link.getAlias()).toString());
                }
            }
        }

        // The ack goes out only after the database accepts the batch, so a failed store leaves the
        // messages unacknowledged.
        if (ChatDatabase.getInstance().addMessages(arraylist, flag)) {
            ProtocolMessage protocolmessage = ProtocolFactory.newMessage();
            protocolmessage.setCommand(Command.RECV_MSG_ACK);
            NameListBuilder namelistbuilder = NameList.newBuilder();
            namelistbuilder.setValues(arraylist1);
            protocolmessage.setPayload(namelistbuilder);
            d.write(protocolmessage.build());
        }
        // Conversion runs whether or not the store succeeded, so listeners see the batch in either
        // case.
        List list = handler.convertMessages(arraylist, flag);
        // An all-read batch, including an empty one, raises no notification.
        if (flag) {
            handler.notifyIncoming(flag1);
        }
        // The conversation entries and the messages are queued for the listeners, which the flush
        // then wakes.
        handler.serviceHub.getGroupManager().addItems(list);
        handler.serviceHub.getGroupManager().addMessages(arraylist);
        handler.serviceHub.getGroupManager().notifyListeners();
    }

}
