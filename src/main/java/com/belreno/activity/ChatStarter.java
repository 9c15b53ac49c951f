/*
 * Static entry points for opening a chat. Each one builds a ChatOpener, starts a task that is
 * given that opener, and returns the opener so the caller can set a callback on it. The public
 * methods differ in which task they start and in whether a message to repost or a package and
 * class target is attached. They also differ in whether ChatActivity opens. filterMembers and
 * buildConversationKey are used by the group tasks to normalize the member list and derive its
 * key.
 */
package com.belreno.activity;

import android.content.Context;

import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.model.UserAccount;
import com.belreno.utils.Md5Util;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ChatStarter
{
  public ChatStarter() {}

  /**
   * Sends a one-member list through CreateGroupNoName, so a new conversation is saved with code 5
   * and no repost message.
   */
  public static ChatOpener startChatWith(Context paramContext, String paramString)
  {
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(paramString);
    ChatOpener localChatOpener = startGroupChatForInfo(paramContext, localArrayList, null);
    return localChatOpener;
  }
  
  /**
   * Unlike startChatWith, this goes through CreateNamedGroup, where a new single-member
   * conversation is saved with code 0.
   */
  public static ChatOpener startChatWithInfo(Context paramContext, String paramString)
  {
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(paramString);
    ChatOpener localChatOpener = startGroupChatWithInfo(paramContext, localArrayList, (EmoaSimpleMsgInfo)null);
    return localChatOpener;
  }
  
  /**
   * Passes an empty group name, so CreateNamedGroup gives a new multi-member group a fresh guid.
   */
  public static ChatOpener startGroupChat(Context paramContext, List<String> paramList) {
    ChatOpener localChatOpener = createNamedGroupWithInfo(paramContext, paramList, true, "", null);
    return localChatOpener;
  }
  
  public static ChatOpener startGroupChatWithInfo(Context paramContext, List<String> paramList, EmoaSimpleMsgInfo paramEmoaSimpleMsgInfo) {
    ChatOpener localChatOpener = createNamedGroupWithInfo(paramContext, paramList, true, "", paramEmoaSimpleMsgInfo);
    return localChatOpener;
  }
  /**
   * The third argument becomes the group name. A new multi-member group also uses that name as its
   * guid.
   */
  public static ChatOpener startGroupChatWithGuid(Context paramContext, List<String> paramList, String paramString) {
    ChatOpener localChatOpener = createNamedGroupWithInfo(paramContext, paramList, true, paramString, null);
    return localChatOpener;
  }
  public static ChatOpener startGroupChatForInfo(Context paramContext, List<String> paramList, EmoaSimpleMsgInfo paramEmoaSimpleMsgInfo) {
    ChatOpener localChatOpener = createGroupWithInfo(paramContext, paramList, true, "", paramEmoaSimpleMsgInfo);
    return localChatOpener;
  }
  
  /**
   * The two strings are the package and class names. They go into the chat intent only when both
   * are non-empty.
   */
  public static ChatOpener startGroupChatWithNames(Context paramContext, List<String> paramList, String paramString1, String paramString2) {
    ChatOpener localChatOpener = createGroupConversation(paramContext, paramList, true, paramString1, paramString2);
    return localChatOpener;
  }
  
  public static ChatOpener startSingleChat(Context paramContext, String paramString) {
    ChatOpener localChatOpener = createSingleChat(paramContext, paramString);
    return localChatOpener;
  }
  
  /**
   * Opens a conversation with one contact and creates it from the stored contact record if needed.
   * It also carries a package and class target.
   */
  public static ChatOpener startChatWithTarget(Context paramContext, String paramString1, String paramString2, String paramString3) {
    ChatOpener localChatOpener = createSingleConversation(paramContext, paramString1, paramString2, paramString3);
    return localChatOpener;
  }
  
  /**
   * Only the first of the given messages is attached for reposting. Any others are ignored.
   */
  public static ChatOpener startChatWithInfos(Context paramContext, String paramString, EmoaSimpleMsgInfo... paramVarArgs) {
    ChatOpener localChatOpener = createChatWithInfos(paramContext, paramString, paramVarArgs);
    return localChatOpener;
  }
  
  /**
   * The conversation is created but ChatActivity is not opened. Only a callback on the returned
   * opener learns the guid.
   */
  public static ChatOpener startGroupChatSilently(Context paramContext, List<String> paramList) {
    ChatOpener localChatOpener = createNamedGroupWithInfo(paramContext, paramList, false, "", null);
    return localChatOpener;
  }
  
  private static ChatOpener createSingleConversation(Context paramContext, String paramString1, String paramString2, String paramString3) { ChatOpener localChatOpener = new ChatOpener(paramContext, true);
    localChatOpener.setTarget(paramString2, paramString3);
    new CreateSingleConversation(localChatOpener, paramString1).start();
    return localChatOpener;
  }
  
  private static ChatOpener createGroupConversation(Context paramContext, List<String> paramList, boolean paramBoolean, String paramString1, String paramString2) {
    ChatOpener localChatOpener = new ChatOpener(paramContext, paramBoolean);
    localChatOpener.setTarget(paramString1, paramString2);
    new CreateGroupConversation(localChatOpener, paramList).start();
    return localChatOpener;
  }
  
  private static ChatOpener createGroupWithInfo(Context paramContext, List<String> paramList, boolean paramBoolean, String paramString, EmoaSimpleMsgInfo paramEmoaSimpleMsgInfo) {
    ChatOpener localChatOpener = new ChatOpener(paramContext, paramBoolean);
    localChatOpener.setMsgInfo(paramEmoaSimpleMsgInfo);
    new CreateGroupNoName(localChatOpener, paramList).start();
    return localChatOpener;
  }
  
  private static ChatOpener createNamedGroupWithInfo(Context paramContext, List<String> paramList, boolean paramBoolean, String paramString, EmoaSimpleMsgInfo paramEmoaSimpleMsgInfo) {
    ChatOpener localChatOpener = new ChatOpener(paramContext, paramBoolean);
    localChatOpener.setMsgInfo(paramEmoaSimpleMsgInfo);
    new CreateNamedGroup(localChatOpener, paramList, paramString).start();
    return localChatOpener;
  }
  
  private static ChatOpener createSingleChat(Context paramContext, String paramString) { ChatOpener localChatOpener = new ChatOpener(paramContext, true);
    new OpenSingleConversation(localChatOpener, paramString).start();
    return localChatOpener;
  }
  
  private static ChatOpener createChatWithInfos(Context paramContext, String paramString, EmoaSimpleMsgInfo... paramVarArgs) { ChatOpener localChatOpener = new ChatOpener(paramContext, true);
    if ((paramVarArgs != null) && (paramVarArgs.length != 0))
      localChatOpener.setMsgInfo(paramVarArgs[0]);
    new CheckExistingTask(localChatOpener, paramString).start();
    return localChatOpener;
  }
  
  // Sorted member names hashed into a stable conversation key
  public static String buildConversationKey(List<String> paramList) {
    // Sorts the caller's list in place, then joins the names with no separator before hashing. For
    // example, [bob, Alice] becomes "Alicebob", whatever order the members arrived in.
    Collections.sort(paramList, new CaseInsensitiveComparator());
    StringBuilder localStringBuilder = new StringBuilder();
    for (String str : paramList) {
      localStringBuilder.append(str);
    }
    return Md5Util.md52(localStringBuilder.toString());
  }
  
  // Removes duplicates and the current user from the member list
  public static List<String> filterMembers(List<String> paramList) {
    // The comparison with the current user ignores case, but the HashSet does not. With user ME,
    // [Bob, bob, me] keeps both Bob and bob. The result's order follows the HashSet, not the
    // input.
    UserAccount localUserAccount = UserAccount.getInstance();
    HashSet localHashSet = new HashSet();
    for (String str2 : paramList) {
      if (!WordMasker.equalsIgnoreCase(str2, localUserAccount.getUserName())) {
        localHashSet.add(str2);
      }
    }
    List localList = new ArrayList();
    localList.addAll(localHashSet);
    return localList;
  }
}
