/*
 * Posted by RecentLoadTask. It selects the row at size minus lastCount, so 60 rows with lastCount
 * 30 select row 30.
 */
package com.belreno.activity;

class ScrollToBottomRunnable2
  implements Runnable
{
  final RecentLoadTask task;

  ScrollToBottomRunnable2(RecentLoadTask paramRecentLoadTask) {
    task = paramRecentLoadTask;
  }
  
  public void run() {
    task.activity.chatListView.setSelection(task.activity.messageList.size() - task.lastCount);
  }
}
