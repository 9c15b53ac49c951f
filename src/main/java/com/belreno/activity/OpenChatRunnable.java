/*
 * Posted by ChatOpener.complete off the main thread. It repeats, on the main thread, what complete
 * does there directly.
 */
package com.belreno.activity;

class OpenChatRunnable
  implements Runnable
{
  final ChatOpener owner;

  OpenChatRunnable(ChatOpener paramChatOpener)
  {
    owner = paramChatOpener;
  }
  
  public void run() {
    if (owner.startChatActivity) {
      owner.startChat();
    }
    if (owner.callback != null)
      owner.callback.onResult(owner.guid);
  }
}
