/*
 * Stores an incoming broadcast as a local chat message, registering its tags and URL as receivers.
 * When the database reports it as newly added, it acknowledges it to the server, raises a notice
 * if it is unread and pushes it into the group manager. buildBroadcastMessage maps ChatDetail
 * fields onto a Message2 of type 2. handle then runs the database, ack, notice and listener steps
 * in that order.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ChatDetail;
import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.ReadState;
import com.belreno.mobile.protocol.StringListMessage;
import com.belreno.mobile.protocol.StringListMessageBuilder2;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.AppUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

class BroadcastMsgHandler implements ProtoHandler {
    final NetworkClient client;

    BroadcastMsgHandler(NetworkClient client) {
	this.client = client;
    }

    @Override
    public void handle(ProtocolFactory protocol, org.jboss.netty.channel.Channel channel) {
	ChatDetail msg = protocol.getChatDetail();

	Message2 m = buildBroadcastMessage(msg);

	// add message to database
	ChatDatabase chatDatabase = ChatDatabase.getInstance();
	// The tags list and URL are handed to the database together with the message; a false result
	// skips the ack, the notice and all group manager updates.
	boolean added = chatDatabase.addMessageWithReceivers(m,
		msg.getTagsList(), msg.getUrl());

	if (added) {
	    // send ack message
	    ProtocolMessage protoMessage = ProtocolFactory.newBuilder();
	    protoMessage.setCommand(Command.BROADCAST_MSG_ACK);
	    StringListMessageBuilder2 smsg = StringListMessage.newBuilder();
	    // The ack payload is the broadcast title, which also serves as the message guid and title.
	    smsg.addItem(msg.getTitle());
	    protoMessage.setPayload(smsg);

	    channel.write(protoMessage.build());

	    boolean unread = (msg.getState() == ReadState.UNREAD);
	    if (unread) {
		client.notifyIncoming(false);
	    }
	    List<Message2> msgList = new ArrayList<>();
	    msgList.add(m);

	    List pojoMessages = client.convertMessages(
		    msgList, unread);
	    client.serviceHub.getGroupManager().addItems(pojoMessages);

	    client.serviceHub.getGroupManager().addMessages(msgList);
	    // Notification comes last so listeners run only after both addItems and addMessages are
	    // done.
	    client.serviceHub.getGroupManager().notifyListeners();

	}
    }

    private Message2 buildBroadcastMessage(ChatDetail broadcastMessage) {
	Message2 m = new Message2();
	m.setGuid(broadcastMessage.getTitle());
	m.setTitle(broadcastMessage.getTitle());
	Conversation c = new Conversation();
	// The summary field is used as the raw name of both the sender and, below, the content author.
	c.setRawName(broadcastMessage.getSummary());
	m.setSender(c);
	m.setBody(broadcastMessage.getBody());
	// The ChatDetail type value is treated as seconds and converted to milliseconds for the
	// creation timestamp.
	long createTs = AppUtils.secondsToMs(broadcastMessage.getType());
	m.setCreateTime(new Timestamp(createTs));
	m.setMsgType(2);
	// content
	ContentInfo ci = new ContentInfo();
	ci.setTitle(broadcastMessage.getTitle());
	// The author field is stored as the content URL, not as the author name.
	ci.setUrl(broadcastMessage.getAuthor());
	Conversation owner = new Conversation();
	owner.setRawName(broadcastMessage.getSummary());
	ci.setAuthor(owner);
	m.setContent(ci);
	// setSize receives the current time in milliseconds, not a length.
	m.setSize(System.currentTimeMillis());
	// initialize the encoded parts.
	m.setEncodedParts(broadcastMessage.getItemsList());

	// State becomes 1 only when a state is present and equals UNREAD.
	if (broadcastMessage.hasState()
		&& broadcastMessage.getState() == ReadState.UNREAD) {
	    m.setState(1);
	}
	return m;
    }

}
