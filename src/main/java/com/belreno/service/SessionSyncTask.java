/*
 * For a valid account, rewrites each stored conversation with a title, a participant signature and
 * its type, then records against it the guid of every participant other than the user. The
 * signature hashes, with Md5Util.md52, the sorted set of the other participants' keys. The same
 * people therefore give the same value, whatever order they appear in.
 */
package com.belreno.service;

import com.belreno.model.Message2;
import com.belreno.model.Recipient;
import com.belreno.model.ShareMessage;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.Md5Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class SessionSyncTask extends BackgroundTask
{
	@Override
	public void performTask()
	{
		if (UserAccount.getInstance().isValid())
		{
			ChatDatabase chatDb = ChatDatabase.getInstance();
		
			for (ShareMessage item : chatDb.getConversations())
			{
				// Conversations without a primary message are skipped, because the type, title and
				// participants all come from that message.
				if (item.getPrimary() == null)
				{
					continue;
				}
				
				String guid = item.getRecipient();
				int type = item.getPrimary().getMsgType();
				
				// Type 0 takes its title from the message stored under the recipient guid; every
				// other type uses the primary message's own title.
				chatDb.saveConversation(guid, type == 0 ? chatDb.getMessageByGuid(item.getRecipient()).getTitle() : item.getPrimary().getTitle(), computeSignature(item.getPrimary()), type); 
				// 添加收发双方包含的guid 如果是自己的则不加
				Message2 message = item.getPrimary();
				if (!chatDb.isSelfGuid(message.getSender().getKey()))
				{
					chatDb.updateConversation(guid, message.getSender().getKey());
				}
				for (Recipient recipient : message.getRecipients())
				{
					if (recipient.getContact() != null)
					{
						if (!chatDb.isSelfGuid(recipient.getContact().getKey())) 
						{
							chatDb.updateConversation(guid, recipient.getContact().getKey());
						}
					}
				}
			}
		}
	}

	public static String computeSignature(Message2 message)
	{
		ChatDatabase chatDb = ChatDatabase.getInstance();
		
		// A set drops a participant who appears both as sender and as recipient.
		HashSet<String> keys = new HashSet<String>();
		if (!chatDb.isSelfGuid(message.getSender().getKey()))
		{
			keys.add(message.getSender().getKey());
		}
		
		for (Recipient recipient : message.getRecipients())
		{
			if (recipient.getContact() != null)
			{
				String guid = recipient.getContact().getKey();
				if (!chatDb.isSelfGuid(guid))
				{
					keys.add(guid);
				}
			}
		}

		List<String> guids = new ArrayList<String>();
		guids.addAll(keys);
		// Sorting ignoring case makes the joined string independent of order; for example, keys b
		// and A join as Ab.
		Collections.sort(guids, new NameComparator());
		
		StringBuilder sb = new StringBuilder();
		for (String str : guids)
		{
			sb.append(str);
		}
		return Md5Util.md52(sb.toString());
	}

	protected SessionSyncTask()
	{
		// The base task gets no name.
		super(null);
	}
}
