package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.Message2;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;

import java.util.List;

/**
 * Reloads this chat's messages and shows them. The scroll position is kept unless this is the
 * first load or the list was already at its end.
 */
class MessageLoadTask
  extends AsyncTask
{
  final ChatActivity activity;
  List<Message2> messages = null;
  boolean initialLoad = true;
  
  MessageLoadTask(ChatActivity paramChatActivity) { activity = paramChatActivity; }
  
  protected Object doInBackground(Object[] paramArrayOfObject) {
    return loadMessages((Boolean[])paramArrayOfObject);
  }
  
  protected void onPostExecute(Object paramObject) {
    showMessages((List)paramObject);
  }
  
  protected List<Message2> loadMessages(Boolean... paramVarArgs) {
    if ((paramVarArgs != null) && (paramVarArgs.length != 0)) {
      // The first argument sets initialLoad. A second one, only when exactly two are given,
      // overrides activity.loaded.
      initialLoad = paramVarArgs[0].booleanValue();
      if (paramVarArgs.length == 2) {
        activity.loaded = paramVarArgs[1].booleanValue();
      }
    }
    ChatDatabase localChatDatabase = ChatDatabase.getInstance();
    if (activity.currentUser == null)
      activity.currentUser = localChatDatabase.getCurrentUser();
    // The fetch count comes from the current message count and a page size of 30.
    messages = localChatDatabase.getMessagesOf(activity.chatKey, AppUtils.roundUpTo(activity.messages.size(), 30));
    

    ServiceManager.getInstance().clearConversationNewFlag(activity.chatKey);
    return messages;
  }
  
  protected void showMessages(List<Message2> paramList) {
    activity.messages = paramList;
    super.onPostExecute(paramList);
    if ((initialLoad) || (activity.listView.getLastVisiblePosition() == activity.listView.getCount() - 1)) {
      activity.adapter.notifyDataSetChanged();
      activity.scrollToBottom();
    } else {
      // Otherwise the current selection is saved and restored after the list has taken the new
      // data.
      int i = activity.listView.getSelectedItemPosition();
      Runnable localRunnable = new RefreshScrollRunnable(this, i);
      activity.listView.post(localRunnable);
    }
    activity.loaded = true;
  }
}
