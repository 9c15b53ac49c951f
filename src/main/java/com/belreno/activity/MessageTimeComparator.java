/*
 * Orders Message2 objects by creation time, oldest first, for sorting merged chat messages.
 */
package com.belreno.activity;

import com.belreno.model.Message2;

import java.util.Comparator;

class MessageTimeComparator
  implements Comparator
{
  final ChatActivity activity;

  MessageTimeComparator(ChatActivity paramChatActivity)
  {
    activity = paramChatActivity;
  }
  
  public int compare(Object paramObject1, Object paramObject2) {
    Message2 localMessage21 = (Message2)paramObject1;
    Message2 localMessage22 = (Message2)paramObject2;
    // Long.compare avoids the overflow that subtracting two millisecond times and casting the
    // result to int could cause.
    return Long.compare(localMessage21.getCreateTime().getTime(), localMessage22.getCreateTime().getTime());
  }
}
