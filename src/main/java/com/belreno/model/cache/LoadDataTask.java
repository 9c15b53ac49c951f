/*
 * Runs a five-step search for one session on an AsyncTask. doInBackground searches contacts,
 * groups, conversations, chat history and files in turn through the shared SearchManager, and
 * after each step publishes a snapshot of everything found so far. onProgressUpdate, which
 * AsyncTask runs on the main thread, passes each snapshot to the callback along with the session
 * id. The callback therefore fires five times, and the last call holds all five lists.
 */
package com.belreno.model.cache;

import android.os.AsyncTask;

import com.belreno.activity.main_frame.ResultCallback;
import com.belreno.model.store.Flaggable;

import java.util.HashMap;
import java.util.List;

class LoadDataTask extends AsyncTask
{
  final ChatDatabase database;
  final String conversationGuid;
  final ResultCallback callback;

  /**
   * convGuid is the key every search receives and the id handed back to the callback with each
   * result.
   */
  LoadDataTask(ChatDatabase db, String convGuid, ResultCallback cb)
  {
    database = db;
    conversationGuid = convGuid;
    callback = cb;
  }

  // Searches each category in turn, publishing the accumulated results after each step.
  protected Void loadAllInBackground(Void[] params)
  {
    // A copy of the map is published after every step, so each callback sees all categories found so
    // far. The numeric prefixes make the keys sort in search order.
    HashMap results = new HashMap();

    List contacts = database.cacheLoader.searchSessionItems(conversationGuid);
    results.put("01.result_contacts", contacts);
    // new HashMap(results) copies the map, so later puts on the background thread do not change a
    // snapshot the callback has already received.
    HashMap[] contactsProgress = new HashMap[1];
    contactsProgress[0] = new HashMap(results);
    publishProgress(contactsProgress);

    List groups = database.cacheLoader.searchGroups(conversationGuid);
    results.put("02.result_groups", groups);
    HashMap[] groupsProgress = new HashMap[1];
    groupsProgress[0] = new HashMap(results);
    publishProgress(groupsProgress);

    List conversations = database.cacheLoader.searchConversations(conversationGuid);
    results.put("03.result_conversation", conversations);
    HashMap[] conversationsProgress = new HashMap[1];
    conversationsProgress[0] = new HashMap(results);
    publishProgress(conversationsProgress);

    List messages = database.cacheLoader.searchMessages(conversationGuid);
    results.put("04.result_chat_history", messages);
    HashMap[] messagesProgress = new HashMap[1];
    messagesProgress[0] = new HashMap(results);
    publishProgress(messagesProgress);

    List files = database.cacheLoader.searchFiles(conversationGuid);
    results.put("05.result_files", files);
    HashMap[] filesProgress = new HashMap[1];
    filesProgress[0] = new HashMap(results);
    publishProgress(filesProgress);

    // The result is null because all output reaches the callback through progress updates.
    return null;
  }

  /**
   * Receives a one-element array and hands its single map to the callback.
   */
  protected void publishResults(HashMap<String, List<Flaggable>>[] maps)
  {
    callback.onResult(conversationGuid, maps[0]);
    super.onProgressUpdate(maps);
  }

  @Override
  protected Object doInBackground(Object[] objects)
  {
    return loadAllInBackground((Void[])objects);
  }

  @Override
  protected void onProgressUpdate(Object[] objects)
  {
    publishResults((HashMap[])objects);
  }
}
