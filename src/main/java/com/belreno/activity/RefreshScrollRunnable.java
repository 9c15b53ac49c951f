/*
 * Posted by MessageLoadTask when the reader was not at the bottom. It invalidates the adapter,
 * then reselects the position saved before the refresh.
 */
package com.belreno.activity;

class RefreshScrollRunnable
  implements Runnable
{
  final MessageLoadTask loader;
  final int position;

  RefreshScrollRunnable(MessageLoadTask paramMessageLoadTask, int paramInt) {
    loader = paramMessageLoadTask;
    position = paramInt;
  }
  
  public void run() {
    loader.activity.messageAdapter.notifyDataSetInvalidated();
    loader.activity.chatListView.setSelection(position);
  }
}
