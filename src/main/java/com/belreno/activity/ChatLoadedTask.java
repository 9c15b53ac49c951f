package com.belreno.activity;

class ChatLoadedTask
  extends BackgroundTask
{
  final ChatActivity activity;

  ChatLoadedTask(ChatActivity paramChatActivity)
  {
    activity = paramChatActivity;
  }
  
  protected void doWork() {
    // The flag is set before refreshMessages runs.
    activity.initialLoadDone = true;
    activity.refreshMessages();
  }
  
  protected void onDone() {}
}
