/*
 * Sets the chat's action-bar title to the first receiver's display name, followed by the status
 * text of conversationService in brackets.
 */
package com.belreno.activity;

import com.belreno.model.Conversation;
import com.belreno.utils.AppUtils;
import com.belreno.utils.StatusTextMapper;

class TitleUpdateRunnable
  implements Runnable
{
  final ChatActivity activity;

  TitleUpdateRunnable(ChatActivity paramChatActivity)
  {
    activity = paramChatActivity;
  }
  

  public void run()
  {
    if (activity.conversationService != null) {
      StringBuilder localStringBuilder = new StringBuilder();
      // Does nothing while conversationService is null, or while the receivers list is null or
      // holds a null.
      if ((activity.receivers != null) && (!activity.receivers.contains(null)))
      {
        localStringBuilder.append(((Conversation)activity.receivers.get(0)).getDisplayName()).append("[" + StatusTextMapper.getStatusText(activity.conversationService) + "]");
        AppUtils.setActionBarTitle(activity.getSupportActionBar(), localStringBuilder.toString());
      }
    }
  }
}
