/*
 * Collects the conversation's message guids of type 1 and opens the photo pager at the chosen one.
 */
package com.belreno.activity;

import com.belreno.model.cache.ChatDatabase;

import java.util.List;

class ChoiceDialogTask
  extends BackgroundTask
{
  final ChatActivity activity;
  List<String> items = null;
  int selectedIndex = -1;
  String selectedItem;
  
  public ChoiceDialogTask(ChatActivity paramChatActivity, String paramString) { activity = paramChatActivity;
    selectedItem = paramString;
  }
  
  protected void doWork() {
    items = ChatDatabase.getInstance().getMessageGuids(activity.conversationGuid, 1);
    // indexOf gives -1 when the chosen guid is not among them, and that index is passed to the
    // pager as it is.
    selectedIndex = items.indexOf(selectedItem);
  }
  
  protected void onDone() {
    String[] arrayOfString = items.toArray(new String[0]);
    ActivityNavigator.openPhotoPager(activity, arrayOfString, selectedIndex, true);
  }
}
