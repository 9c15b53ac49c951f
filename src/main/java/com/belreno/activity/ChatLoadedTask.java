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
    activity.recordingFlag = true;
    activity.startRecording();
  }
  
  protected void onDone() {}
}
