/*
 * Finds or creates a conversation for a member list, letting a new multi-member group take a name
 * supplied by the caller. The guid is passed to setValue.
 */
package com.belreno.activity;

import com.belreno.model.ContentInfo;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.WordMasker;

import java.util.List;

final class CreateNamedGroup
  extends CallbackTask
{
  CreateNamedGroup(ChatOpener paramChatOpener, List paramList, String paramString)
  {
    super(paramChatOpener);
    members = paramList;
    groupName = paramString;
  }
  
  final List members;
  
  final String groupName;
  
  protected void doWork() {
    ChatDatabase localChatDatabase = ChatDatabase.getInstance();
    List<String> localList = ChatStarter.filterMembers(members);
    String str5 = ChatStarter.buildConversationKey(localList);
    
    Object localObject = null;
    // Only single-member lists look up an existing conversation by key. Groups are always created
    // anew.
    if (localList.size() < 2) {
      localObject = localChatDatabase.findConversation(str5);
    }
    if (localObject != null) {
      String str1 = ((ShareMessage)localObject).getRecipient();
      setValue(str1);
    } else {
      String str1 = (String)localList.get(0);
      String str3 = ContentInfo.generateId();
      int i = 0;
      // For a group, the name serves as both the guid and the second saved value, with code 1.
      // When the name is empty, a fresh guid is used instead, so name Team gives guid Team. A lone
      // member keeps its own name as guid, with code 0.
      if (localList.size() > 1) {
        i = 1;
        if (!WordMasker.isEmpty(groupName)) {
          str3 = groupName;
        } else {
          str3 = ShareMessage.createGuid();
        }
        str1 = str3;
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
