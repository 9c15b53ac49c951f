/*
 * Makes sure a one-to-one conversation exists for a contact guid, then hands that guid to
 * setValue.
 */
package com.belreno.activity;

import com.belreno.model.LoginInfo;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.Md5Util;

final class OpenSingleConversation
  extends CallbackTask
{
  OpenSingleConversation(ChatOpener paramChatOpener, String paramString)
  {
    super(paramChatOpener);
    guid = paramString;
  }
  
  final String guid;
  protected void doWork() {
    ChatDatabase localChatDatabase = ChatDatabase.getInstance();
    if (localChatDatabase.getConversation(guid) == null) {
      LoginInfo localLoginInfo = localChatDatabase.getContact(guid);
      // If neither a conversation nor a contact is stored, nothing is reported.
      if (localLoginInfo == null)
        return;
      localChatDatabase.setConversationFlag(guid, false);
      // The key is md52 of the guid, matching buildConversationKey for that single name. It is
      // saved with the contact token and code 4.
      String str = Md5Util.md52(guid);
      localChatDatabase.saveConversation(guid, localLoginInfo.getToken(), str, 4);
    }
    setValue(guid);
  }
}
