/*
 * Background task that marks ChatActivity as recording and starts the recording; onDone does
 * nothing.
 */
package com.belreno.activity;

class VoiceRecordStartTask
  extends BackgroundTask
{
  final ChatActivity activity;

  VoiceRecordStartTask(ChatActivity paramChatActivity)
  {
    activity = paramChatActivity;
  }
  
  protected void doWork() {
    // The flag is set before startRecording runs.
    activity.recordingFlag = true;
    activity.startRecording();
  }
  
  protected void onDone() {}
}
