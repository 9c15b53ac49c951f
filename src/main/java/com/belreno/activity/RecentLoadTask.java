/*
 * Reloads a larger slice of a chat's messages and keeps the reader's place. The count fetched
 * comes from nextMultiple of the current size and 30. The list is refilled in place, and
 * ScrollToBottomRunnable2 then selects the row at the new size minus lastCount.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.Message2;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.AppUtils;

import java.util.List;

class RecentLoadTask
  extends AsyncTask
{
  final ChatActivity activity;

  public RecentLoadTask(ChatActivity paramChatActivity, int paramInt) { activity = paramChatActivity;
    lastCount = paramInt;
  }
  

  int lastCount = 0;
  

  protected Object doInBackground(Object[] paramArrayOfObject) { return loadRecent(); }
  


  protected void onPostExecute(Object paramObject)
  {
    showRecent((List)paramObject);
  }
  
  protected List<Message2> loadRecent(Void... paramVarArgs) {
    int i = AppUtils.nextMultiple(activity.messageList.size(), 30);
    return ChatDatabase.getInstance().getMessagesOf(activity.conversationGuid, i);
  }
  
  protected void showRecent(List<Message2> paramList) {
    activity.messageList.clear();
    activity.messageList.addAll(paramList);
    activity.messageAdapter.notifyDataSetChanged();
    activity.chatListView.post(new ScrollToBottomRunnable2(this));
    super.onPostExecute(paramList);
  }
}
