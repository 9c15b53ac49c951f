/*
 * Merges newly arrived messages into an open chat. In the background it takes the conversation's
 * pending messages from the group manager, adds them to a copy of the shown list and sorts by
 * creation time. On the UI side it swaps in the new list and scrolls according to hasNew and the
 * activity's scrollFlag and selectionFlag.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.Message2;
import com.belreno.model.UserAccount;
import com.belreno.service.ServiceManager;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ConversationLoadTask
  extends AsyncTask
{
  final ChatActivity activity;

  ConversationLoadTask(ChatActivity paramChatActivity) {
    activity = paramChatActivity;
  }
  

  List<Message2> conversations = null;
  List<Message2> sortedList = null;
  boolean hasNew = false;
  

  protected Object doInBackground(Object[] paramArrayOfObject) { return loadConversations(); }
  


  protected void onPostExecute(Object paramObject)
  {
    applyConversations((List)paramObject);
  }
  
  protected List<Message2> loadConversations(Void... paramVarArgs) {
    conversations = ServiceManager.getInstance().getGroupManager().drainMessagesByKey(activity.conversationGuid);
    Message2 localMessage2;
    // hasNew is set only when exactly one new message arrived and the current user sent it.
    if (conversations.size() == 1) {
      localMessage2 = (Message2)conversations.get(0);
      // A single message sent by the current user scrolls the list to the end
      if (WordMasker.equalsIgnoreCase(UserAccount.getInstance().getUserName(), localMessage2.getSender().getRawName())) {
        hasNew = true;
      }
    }
    // With no new messages, sortedList stays null and applyConversations changes nothing.
    if ((conversations != null) && (conversations.size() > 0)) {
      // A copy is built, so activity.messageList is only replaced, not changed, before onPostExecute.
      sortedList = new ArrayList(activity.messageList);
      sortedList.addAll(conversations);
      MessageTimeComparator localMessageTimeComparator = new MessageTimeComparator(activity);
      Collections.sort(sortedList, localMessageTimeComparator);
    }
    // The conversation's new flag is cleared even when nothing was merged.
    ServiceManager.getInstance().clearConversationNewFlag(activity.conversationGuid);
    return sortedList;
  }
  
  protected void applyConversations(List<Message2> paramList) {
    if (paramList != null) {
      activity.messageList = paramList;
      activity.scrollFlag = true;
      

      // scrollFlag was just set, so this only checks that the last row was visible. In that case
      // the list jumps to the bottom and the flag is cleared.
      if ((activity.chatListView.getLastVisiblePosition() == activity.chatListView.getCount() - 1) && (activity.scrollFlag)) {
        activity.messageAdapter.notifyDataSetChanged();
        activity.scrollToBottom();
        activity.scrollFlag = false;
      }
      
      if (hasNew) {
        activity.messageAdapter.notifyDataSetChanged();
        Runnable localRunnable1 = new ScrollToEndRunnable(this);
        activity.chatListView.post(localRunnable1);
        hasNew = (!hasNew);
      }
      // The selected position is read before the adapter is notified and restored in a posted
      // runnable. selectionFlag is then reset to false.
      if (activity.selectionFlag) {
        int i = activity.chatListView.getSelectedItemPosition();
        activity.messageAdapter.notifyDataSetChanged();
        Runnable localRunnable2 = new ScrollToSelectedRunnable(this, i);
        activity.chatListView.post(localRunnable2);
        activity.selectionFlag = (activity.selectionFlag ? false : true);
      }
    }
  }
}
