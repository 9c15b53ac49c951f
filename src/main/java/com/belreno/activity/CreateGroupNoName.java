/*
 * Finds or creates a conversation for a member list without naming a group, and reports its guid
 * through setValue. With fewer than two filtered members, an existing conversation with the same
 * key is reused.
 */
package com.belreno.activity;

import com.belreno.model.ContentInfo;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;

import java.util.List;

final class CreateGroupNoName
  extends CallbackTask
{
  CreateGroupNoName(ChatOpener paramChatOpener, List paramList)
  {
    super(paramChatOpener);
    members = paramList;
  }
  
  final List members;
  
  protected void doWork() {
    ChatDatabase localChatDatabase = ChatDatabase.getInstance();
    List<String> localList = ChatStarter.filterMembers(members);
    String str5 = ChatStarter.buildConversationKey(localList);
    
    Object localObject = null;
    if (localList.size() < 2) {
      localObject = localChatDatabase.findConversation(str5);
    }
    if (localObject != null) {
      String str1 = ((ShareMessage)localObject).getRecipient();
      setValue(str1);
    } else {
      // Every new conversation, even one with several members, takes the first filtered member's
      // name as its guid and is saved with code 5. The HashSet order from filterMembers decides
      // which member that is.
      String str1 = (String)localList.get(0);
      String str3 = ContentInfo.generateId();
      int i = 5;
      localChatDatabase.setConversationFlag(str1, false);
      localChatDatabase.saveConversation(str1, str3, str5, i);
      for (String str4 : localList) {
        localChatDatabase.updateConversation(str1, str4);
      }
      setValue(str1);
    }
  }
}
