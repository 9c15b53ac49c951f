/*
 * Stores an incoming alert mail item as a local chat message. Only when the database reports the
 * message as newly added does it acknowledge it to the server, raise an incoming notice for unread
 * alerts and push the message into the group manager. buildAlertMessage maps the mail fields onto
 * a Message2 of type 3 whose sender is the refreshed current user. handle then drives the
 * database, channel and listener steps in that fixed order.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.MailItem;
import com.belreno.mobile.protocol.MailStatus;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.StringListMessage2;
import com.belreno.mobile.protocol.StringListMessageBuilder;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.AppUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * AlertMessage handler
 */
class AlertMsgHandler implements ProtoHandler {
    final NetworkClient client;

    AlertMsgHandler(NetworkClient client) {
	this.client = client;
    }

    @Override
    public void handle(ProtocolFactory protocol, org.jboss.netty.channel.Channel channel) {
	MailItem alertItem = protocol.getMailItem();

	ChatDatabase chatDatabase = ChatDatabase.getInstance();
	Message2 m = buildAlertMessage(alertItem,
		chatDatabase.refreshCurrentUser());
	// addMessage's boolean gates everything below: when it is false no ack is written, no notice
	// is raised and listeners are not told.
	boolean added = chatDatabase.addMessage(m);

	if (added) {
	    // send ack message
	    ProtocolMessage protoMessage = ProtocolFactory.newBuilder();
	    protoMessage.setCommand(Command.ALERT_MSG_ACK);
	    StringListMessageBuilder msg = StringListMessage2.newBuilder();
	    // The ack payload is the alert subject, the same value buildAlertMessage uses as the
	    // message guid and title.
	    msg.addItem(alertItem.getSubject());
	    protoMessage.setPayload(msg);

	    channel.write(protoMessage.build());

	    // This flag drives both the incoming notice and the unread argument passed to
	    // convertMessages.
	    boolean unread = (alertItem.getStatus() == MailStatus.UNREAD);
	    if (unread) {
		client.notifyIncoming(false);
	    }
	    List<Message2> msgList = new ArrayList<>();
	    msgList.add(m);

	    List pojoMessages = client.convertMessages(
		    msgList, unread);
	    client.serviceHub.getGroupManager().addItems(pojoMessages);

	    client.serviceHub.getGroupManager().addMessages(msgList);
	    // Listeners are notified last, after both addItems and addMessages have updated the group
	    // manager.
	    client.serviceHub.getGroupManager().notifyListeners();

	}

    }

    /**
     * convert MailItem to Message
     * 
     * @return the converted Message instance
     */
    private Message2 buildAlertMessage(MailItem alertItem, Conversation recv) {
	Message2 m = new Message2();

	m.setGuid(alertItem.getSubject());
	m.setTitle(alertItem.getSubject());
	// sender
	m.setSender(recv);
	m.setBody(alertItem.getContent());
	// The item's sequence is treated as seconds and converted to milliseconds for the creation
	// timestamp.
	long createTs = AppUtils.secondsToMs(alertItem.getSequence());
	m.setCreateTime(new Timestamp(createTs));
	m.setMsgType(3);
	// content
	ContentInfo ci = new ContentInfo();
	ci.setTitle(alertItem.getSubject());
	// The mail item's recipient field becomes the content URL, while its sender field becomes the
	// message's single recipient further down.
	ci.setUrl(alertItem.getRecipient());
	Conversation owner = new Conversation();
	owner.setRawName(Conversation.systemName);
	ci.setAuthor(owner);
	m.setContent(ci);
	Conversation dest = new Conversation();
	dest.setRawName(alertItem.getSender());
	m.addRecipient(dest);
	// setSize receives the current time in milliseconds, not a length.
	m.setSize(System.currentTimeMillis());
	// initialize the encoded parts.
	m.setEncodedParts(alertItem.getAttachmentsList());

	// State becomes 1 only when a status is present and equals UNREAD; otherwise Message2's own
	// default state is kept.
	if (alertItem.hasStatus() && alertItem.getStatus() == MailStatus.UNREAD) {
	    m.setState(1);
	}

	return m;
    }

}
