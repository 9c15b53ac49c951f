package com.belreno.activity;

/**
 * Selects the last adapter row after the list has taken the new data.
 */
class ScrollToEndRunnable
  implements Runnable
{
  final ConversationLoadTask task;

  ScrollToEndRunnable(ConversationLoadTask paramConversationLoadTask) {
    task = paramConversationLoadTask;
  }
  
  public void run() {
    task.activity.listView.setSelection(task.activity.adapter.getCount() - 1);
  }
}
