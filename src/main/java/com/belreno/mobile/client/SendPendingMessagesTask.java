/*
 * When logged in, sends every stored message whose retry count is 0, one SEND_MSG_REQ per message,
 * reusing one batch builder. A message whose send succeeds is marked STATUS_SENT in ChatDatabase
 * through a FileInfo keyed by its guid. If any messages were found, the task schedules itself
 * again in ten seconds. If at least one was attempted, it notifies the group manager's listeners.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.MessageDetail;
import com.belreno.mobile.protocol.MessageDetailBuilder;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.Receiver;
import com.belreno.mobile.protocol.ReceiverBuilder;
import com.belreno.mobile.protocol.ReceiverType;
import com.belreno.mobile.protocol.MessageDetailBatch;
import com.belreno.mobile.protocol.MessageDetailBatchBuilder;
import com.belreno.mobile.protocol.UserInfo;
import com.belreno.mobile.protocol.UserInfoBuilder;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.Recipient;
import com.belreno.model.cache.ChatConstants;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BizTask;
import com.belreno.utils.AppUtils;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;

import java.util.List;

class SendPendingMessagesTask extends BizTask	{
	final NetworkClient	client;
	SendPendingMessagesTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{

		if (client.loggedIn)
		{
			List<Message2> messages;
			messages = null;

			boolean	sent = false;
			messages = ChatDatabase.getInstance().getMessages();
			// An empty list, or a client that is not logged in, ends the run without rescheduling,
			// so the repetition stops until something starts the task again.
			if(messages.size()  > 0) {
				FileInfo  fileinfo = new FileInfo();
				ChatDatabase  cache = ChatDatabase.getInstance();
				ProtocolMessage msg = ProtocolFactory.newBuilder();
				msg.setCommand(Command.SEND_MSG_REQ);
				MessageDetailBatchBuilder send_msg = MessageDetailBatch.newBuilder();
				for (Message2 m : messages) {
					// Messages with any other retry count are skipped on every run.
					if (m.getRetryCount() == 0) {
						MessageDetailBuilder detail = MessageDetail.newBuilder();
						detail.setGuid(m.getGuid());
						detail.setTitle(m.getTitle());
						detail.setSenderName(m.getSender().getRawName());
						detail.setBody(m.getBody());
						detail.setSendTime(AppUtils.msToSeconds(m.getCreateTime().getTime()));

						Conversation  from = m.getContent().getAuthor();
						// A sender block is added only when the author has a non-empty raw name.
						// Its id comes from the content title.
						if (from != null && from.getRawName().length() > 0) {
							UserInfoBuilder sender = UserInfo.newBuilder();
							sender.setId(m.getContent().getTitle());
							sender.setName(m.getContent().getAuthor().getRawName());
							detail.setFrom(sender);
						}

						for (Recipient rec : m.getRecipients()) {
							ReceiverBuilder recv = Receiver.newBuilder();
							recv.setName(rec.getContact().getRawName());
							recv.setType(ReceiverType.RECEIVER);
							detail.addReceiver(recv);
						}

						send_msg.addMessage(detail);
						send_msg.setOption(0);
						msg.setSendMsgReq(send_msg);
						// The same FileInfo object is refilled for each successful send. A failed
						// send leaves the stored status as it was, but it still counts as
						// attempted for the notification below.
						if (client.sendPacket(msg.build()).isSuccess()) {
							fileinfo.setMsgGuid(m.getGuid());
							fileinfo.setFlags(0);
							fileinfo.setType(FileUtils.MESSAGE_TYPE);
							fileinfo.setStatus(ChatConstants.STATUS_SENT);
							cache.updateFileInfo(fileinfo);
						}
						// The batch builder is shared across messages. Without this clear, each
						// request would also carry every earlier message.
						send_msg.clearMessages();
						sent = true;
					}
				}
				this.runAfter(10000);
				if (sent)
					client.serviceHub.getGroupManager().notifyListeners();
			}

		}
	}
}
