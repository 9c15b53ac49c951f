/*
 * Reloads a chat's messages from ChatDatabase and shows them. loadMessages reads flags from its
 * Boolean arguments, fetches the conversation's messages and clears its new flag. showMessages
 * replaces the activity's list and either scrolls to the bottom or restores the selected row.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.Message2;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;

import java.util.List;

class MessageLoadTask
  extends AsyncTask
{
  final ChatActivity activity;
  List<Message2> messages = null;
  boolean initialLoad = true;
  
  MessageLoadTask(ChatActivity paramChatActivity) { activity = paramChatActivity; }
  
  protected Object doInBackground(Object[] paramArrayOfObject) {
    // A raw AsyncTask hands over Object[]. Copying it into Boolean[] lets loadMessages take its
    // varargs.
    return loadMessages(java.util.Arrays.copyOf(paramArrayOfObject, paramArrayOfObject.length, Boolean[].class));
  }
  
  protected void onPostExecute(Object paramObject) {
    showMessages((List)paramObject);
  }
  
  protected List<Message2> loadMessages(Boolean... paramVarArgs) {
    if ((paramVarArgs != null) && (paramVarArgs.length != 0)) {
      // The first argument sets initialLoad. A second one, only when exactly two are given,
      // overrides activity.pendingFlag.
      initialLoad = paramVarArgs[0].booleanValue();
      if (paramVarArgs.length == 2) {
        activity.pendingFlag = paramVarArgs[1].booleanValue();
      }
    }
    ChatDatabase localChatDatabase = ChatDatabase.getInstance();
    if (activity.currentReceiver == null)
      activity.currentReceiver = localChatDatabase.getCurrentUser();
    // The number fetched comes from roundUpTo on the current list size and 30, so it depends on
    // how many messages are already shown.
    messages = localChatDatabase.getMessagesOf(activity.conversationGuid, AppUtils.roundUpTo(activity.messageList.size(), 30));
    

    ServiceManager.getInstance().clearConversationNewFlag(activity.conversationGuid);
    return messages;
  }
  
  protected void showMessages(List<Message2> paramList) {
    activity.messageList = paramList;
    super.onPostExecute(paramList);
    // Initial loads, and readers already at the last row, go to the bottom. Otherwise the
    // selection is restored in a posted runnable.
    if ((initialLoad) || (activity.chatListView.getLastVisiblePosition() == activity.chatListView.getCount() - 1)) {
      activity.messageAdapter.notifyDataSetChanged();
      activity.scrollToBottom();
    } else {
      int i = activity.chatListView.getSelectedItemPosition();
      Runnable localRunnable = new RefreshScrollRunnable(this, i);
      activity.chatListView.post(localRunnable);
    }
    // Set to true after every show, whatever loadMessages assigned.
    activity.pendingFlag = true;
  }
}
