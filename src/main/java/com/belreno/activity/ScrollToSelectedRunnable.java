/*
 * Posted by ConversationLoadTask when selectionFlag was set. It reselects the position captured
 * before the adapter was notified.
 */
package com.belreno.activity;

class ScrollToSelectedRunnable
  implements Runnable
{
  final ConversationLoadTask task;
  final int position;

  ScrollToSelectedRunnable(ConversationLoadTask paramConversationLoadTask, int paramInt) {
    task = paramConversationLoadTask;
    position = paramInt;
  }
  
  public void run() {
    task.activity.chatListView.setSelection(position);
  }
}
