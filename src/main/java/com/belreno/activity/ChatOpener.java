/*
 * Carries one chat-opening request to the UI thread. Callers get an opener back and may set a
 * ResultCallback and a package and class target. complete receives the conversation guid and then
 * starts ChatActivity if startChatActivity is true, and calls the callback. Off the main thread it
 * posts OpenChatRunnable to a main-looper Handler, which does the same work using the opener's
 * fields.
 */
package com.belreno.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belreno.activity.main_frame.MainActivity2;
import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.utils.WordMasker;

public class ChatOpener
{
  private final Handler handler;
  String guid = "";
  private boolean finished = false;
  
  ResultCallback callback = null;
  private final Context context;
  private String packageName = "";
  private String className = "";
  private EmoaSimpleMsgInfo msgInfo;
  
  /**
   * Opening the activity is the default. The two-argument constructor can turn it off.
   */
  public ChatOpener(Context paramContext) { context = paramContext;
    handler = new Handler(Looper.getMainLooper());
    startChatActivity = true;
  }
  
  public void setMsgInfo(EmoaSimpleMsgInfo paramEmoaSimpleMsgInfo) { msgInfo = paramEmoaSimpleMsgInfo; }
  
  boolean startChatActivity;
  public ChatOpener(Context paramContext, boolean paramBoolean) {
    this(paramContext);
    startChatActivity = paramBoolean;
  }
  public synchronized void setCallback(ResultCallback paramResultCallback) {
    callback = paramResultCallback;
  }
  public boolean isFinished() { return finished; }
  public String getGuid()
  {
    return guid;
  }
  public void setTarget(String paramString1, String paramString2) {
    packageName = paramString1;
    className = paramString2;
  }
  /**
   * Synchronized like setCallback, so the callback read here is the last one set before
   * completion.
   */
  public synchronized void complete(String paramString)
  {
    finished = true;
    guid = paramString;
    long l1 = Thread.currentThread().getId();
    long l2 = Looper.getMainLooper().getThread().getId();
    // Opening the chat must happen on the main thread
    if (l1 == l2) {
      if (startChatActivity) {
        startChat();
      }
      if (callback != null) {
        callback.onResult(guid);
      }
    } else {
      Runnable localRunnable = new OpenChatRunnable(this);
      handler.post(localRunnable);
    }
  }
  
  final void startChat()
  {
    Intent localIntent = new Intent(context, ChatActivity.class);
    localIntent.putExtra("FN_CONV_GUID", guid);
    


    // Share extras go only to the first chat opened after a share, because shareHandled is set
    // once the activity starts.
    if (!MainActivity2.shareHandled) {
      localIntent.putExtra("isShare", MainActivity2.shareMode);
      localIntent.putExtra("fileName", MainActivity2.shareFileName);
    }
    if (msgInfo != null) {
      // The message to repost is tied to the new conversation's guid before it is put in the
      // intent.
      msgInfo.getFile().setSessionId(guid);
    }
    localIntent.putExtra("repost_msginfo_key", msgInfo);
    
    if ((!WordMasker.isEmpty(packageName)) && (!WordMasker.isEmpty(className))) {
      localIntent.putExtra("mypackageName", packageName);
      localIntent.putExtra("myclassName", className);
    }
    context.startActivity(localIntent);
    MainActivity2.shareHandled = true;
  }
}
