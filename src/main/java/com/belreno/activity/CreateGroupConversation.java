/*
 * Finds or creates the conversation for a member list and reports its guid through setValue. The
 * filtered members give the key. With fewer than two members, an existing conversation with that
 * key is reused.
 */
package com.belreno.activity;

import com.belreno.model.ContentInfo;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;

import java.util.List;

final class CreateGroupConversation
  extends CallbackTask
{
  CreateGroupConversation(ChatOpener paramChatOpener, List paramList)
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
      // For a new conversation, a single member's name becomes the guid, with a generated id and
      // code 0. Several members share one fresh guid as both guid and second value, with code 1.
      // An empty member list fails at get(0).
      String str1 = (String)localList.get(0);
      String str3 = ContentInfo.generateId();
      int i = 0;
      if (localList.size() > 1) {
        i = 1;
        str1 = ShareMessage.createGuid();
        str3 = str1;
      }
      localChatDatabase.setConversationFlag(str1, false);
      localChatDatabase.saveConversation(str1, str3, str5, i);
      for (String str4 : localList) {
        localChatDatabase.updateConversation(str1, str4);
      }
      setValue(str1);
    }
  }
}
