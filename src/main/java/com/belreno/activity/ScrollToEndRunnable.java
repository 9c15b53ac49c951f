/*
 * Posted by ConversationLoadTask after the user's own single new message. It selects the adapter's
 * last row.
 */
package com.belreno.activity;

class ScrollToEndRunnable
  implements Runnable
{
  final ConversationLoadTask task;

  ScrollToEndRunnable(ConversationLoadTask paramConversationLoadTask) {
    task = paramConversationLoadTask;
  }
  
  public void run() {
    task.activity.chatListView.setSelection(task.activity.messageAdapter.getCount() - 1);
  }
}
