/*
 * Loads a chat screen's conversation, then sets up its send button and title. doWork reads the
 * conversation and its users from ChatDatabase into fields of ChatActivity and picks the
 * send-button listener from the conversation's count code. onDone shows the footer, closes any
 * progress dialog, builds the action-bar title from the same code and starts a MessageLoadTask. A
 * missing conversation closes the activity instead.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.mobile.R;
import com.belreno.model.LoginInfo;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;
import com.belreno.utils.RobotConfigManager;

import java.util.ArrayList;
import java.util.List;

class ChatLoader
  extends BackgroundTask
{
  final ChatActivity activity;

  ChatLoader(ChatActivity paramChatActivity) {
    activity = paramChatActivity;
  }
  
  /**
   * Every result is stored on the activity, which is how onDone and the later tasks reach it.
   */
  protected void doWork() {
    com.belreno.model.cache.ChatDatabase localChatDatabase = com.belreno.model.cache.ChatDatabase.getInstance();
    activity.convInfo = localChatDatabase.getConversation(activity.conversationGuid);
    activity.receivers = localChatDatabase.searchUsers(activity.conversationGuid);
    if (activity.convInfo != null) {
      activity.showReceiverNames();
      activity.chatType = activity.convInfo.getCount();
      // Codes 0, 1 and 5 send messages and 4 sends notes. Every other code, 2 and 3 included, gets
      // closeListener, so a count of 2 makes the send button close.
      switch (activity.chatType) {
      default: 
        activity.sendButton.setOnClickListener(activity.closeListener);
        break;
      case 3: 
        activity.sendButton.setOnClickListener(activity.closeListener);
        break;
      case 2: 
        activity.sendButton.setOnClickListener(activity.closeListener);
        break;
      case 4: 
        activity.sendButton.setOnClickListener(activity.sendNoteListener);
        break;
      case 0: 
      case 1: 
      case 5: 
        activity.sendButton.setOnClickListener(activity.sendMessageListener);
      }
    }
  }
  
  protected void onDone()
  {
    // The footer is shown first, so only codes 2 and 3, which hide it below, end with it gone.
    activity.convFootLayout.setVisibility(View.VISIBLE);
    if (activity.progressDialog != null)
    {
      activity.progressDialog.dismiss();
      activity.progressDialog = null;
    }
    StringBuilder localStringBuilder = new StringBuilder();
    // When no conversation matches the guid, the activity finishes and no title or messages are
    // loaded.
    if (activity.convInfo == null)
    {
      activity.finish();
    } else {
      String str1;
      // The same count code as in doWork picks the title source. Codes not listed leave the title
      // empty.
      switch (activity.convInfo.getCount()) {
      default: 
        break;
      case 3: 
        localStringBuilder.append(activity.getString(R.string.str_alert_message));
        activity.convFootLayout.setVisibility(View.GONE);
        break;
      case 2: 
        localStringBuilder.append(activity.getString(R.string.str_broadcast_contacts));
        if (activity.convInfo != null) {
          localStringBuilder.append(activity.convInfo.joinOtherNames());
        }
        activity.convFootLayout.setVisibility(View.GONE);
        break;
      case 4: 
        if (activity.convInfo != null) {
          LoginInfo localLoginInfo = activity.convInfo.getExtra();
          if (localLoginInfo != null) {
            localStringBuilder.append(localLoginInfo.getPassword());
          }
        }
        break;
      case 0: 
      case 5: 
        // A robot value for the recipient wins. Only when it is empty does the first receiver
        // supply the title.
        str1 = RobotConfigManager.getInstance().getRobotValueByKey(activity.convInfo.getRecipient());
        if (str1.length() > 0) {
          localStringBuilder.append(str1);
          break;
        } else if ((activity.receivers == null) || (activity.receivers.contains(null)) || (activity.receivers.isEmpty())) {
          return;
        }
        localStringBuilder.append(activity.receivers.get(0).getDisplayName());
        // The listener is added to the user cache before the state request goes out for the first
        // receiver's raw name, tagged with the activity's messageId.
        ServiceManager.getInstance().getUserCache().addListener(activity.convListener);
        List localList = new ArrayList();
        localList.add(activity.receivers.get(0).getRawName());
        ServiceManager.getInstance().sendUserStateReq(localList, activity.messageId);
        break;
      case 1: 
        localStringBuilder.append(activity.convInfo.getDisplayText());
      }
      // titleText keeps the title on the activity as well as in the action bar. The options menu
      // is rebuilt afterwards.
      activity.titleText = localStringBuilder.toString();
      AppUtils.setActionBarTitle(activity.getSupportActionBar(), localStringBuilder.toString());
      activity.supportInvalidateOptionsMenu();
      
      // true marks an initial load, so MessageLoadTask shows the messages and then scrolls to the
      // bottom.
      // The repost goes once this conversation's messages are in the list: the send's reload copies that list.
      new MessageLoadTask(activity) {
        protected void onPostExecute(Object messages) {
          super.onPostExecute(messages);
          activity.handleRepost();
        }
      }.execute(new Boolean[] { Boolean.valueOf(true) });
    }
  }
}
