/*
 * Backs search over several sources: unread-message sessions, group names and members,
 * conversation receivers, message text and files under the app folder on external storage. Each
 * source returns wrapped result objects. Session hits are ranked by SearchResultComparator, which
 * relies on three maps this class loads lazily from ChatDatabase and that reset clears. Group and
 * conversation searches run SQL LIKE queries whose joined rows are folded by row mappers that
 * accumulate results. The file search caches its directory scan as JSON in FileCache, and session
 * and file results are capped at 20 entries.
 */
package com.belreno.model.cache;

import android.os.Environment;

import com.belreno.activity.FileManageMainActivity;
import com.belreno.dao.lite.Database;
import com.belreno.dao.lite.RowMapper;
import com.belreno.model.file.ChatRecord;
import com.belreno.mobile.App;
import com.belreno.model.Conversation;
import com.belreno.model.ProfileFields;
import com.belreno.model.store.ChatState;
import com.belreno.model.store.ServerState;
import com.belreno.utils.AppUtils;
import com.belreno.utils.FileCache;
import com.belreno.utils.FileUtils;
import com.belreno.utils.WordMasker;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SearchManager
{

    /**
     * The comparator and count mapper keep a reference back to this instance and read its maps and
     * context.
     */
    SearchManager(ChatDatabase chatdatabase)
    {
        context = chatdatabase;
        loaded = false;
        sessionsByName = new LinkedHashMap();
        groupsByName = new HashMap();
        usersByName = new HashMap();
        comparator = new SearchResultComparator(this);
        countMapper = new ConvCountMapper(this);
    }

    /**
     * Called by SearchResultComparator on every comparison; the loaded flag makes each call after
     * the first return at once until reset.
     */
    final void load()
    {
        if (!loaded)
        {
            ChatDatabase chatdatabase = ChatDatabase.getInstance();
            sessionsByName.clear();
            // Each map is keyed by getKey, skips null entries and keeps the last value for a
            // repeated key. sessionsByName is filled from searchUsers(""), groupsByName from
            // getAllUsers and usersByName from getFavoriteUsers.
            Iterator iterator = chatdatabase.searchUsers("").iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Conversation conversation2 = (Conversation)iterator.next();
                if (conversation2 != null)
                {
                    sessionsByName.put(conversation2.getKey(), conversation2);
                }
            } while (true);
            groupsByName.clear();
            iterator = chatdatabase.getAllUsers().iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Conversation conversation3 = (Conversation)iterator.next();
                if (conversation3 != null)
                {
                    groupsByName.put(conversation3.getKey(), conversation3);
                }
            } while (true);
            usersByName.clear();
            iterator = chatdatabase.getFavoriteUsers().iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Conversation conversation = (Conversation)iterator.next();
                if (conversation != null)
                {
                    usersByName.put(conversation.getKey(), conversation);
                }
            } while (true);
            loaded = true;
        }
    }

    /**
     * Forces the next load to re-read all three maps from ChatDatabase.
     */
    public void reset()
    {
        sessionsByName.clear();
        usersByName.clear();
        groupsByName.clear();
        loaded = false;
    }

    /**
     * Matches query s against the conversations that have unread messages. Name and alias are
     * lower-cased and tested with contains; the four ProfileFields strings are lower-cased and
     * tested with startsWith. s itself is not lower-cased, so an upper-case letter in the query
     * never matches.
     */
    private List searchSessions(String s)
    {
        List list;
        Map map;
        map = AppUtils.getUnreadMessages();
        // No unread map yields null, which searchSessionItems turns into an empty list.
        if (map == null)
        {
            list = null;
        } else
        {
            list = new ArrayList();
            Iterator iterator = map.keySet().iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Conversation conversation = (Conversation)iterator.next();
                // The else chain adds a conversation at most once, at its first matching field.
                if (conversation.getRawName().toLowerCase().contains(s))
                {
                    list.add(conversation);
                } else
                if (conversation.getAliasOrName().toLowerCase().contains(s))
                {
                    list.add(conversation);
                } else
                {
                    ProfileFields profilefields = (ProfileFields)map.get(conversation);
                    // Conversations without ProfileFields can match only by name or alias.
                    if (profilefields != null)
                    {
                        if (profilefields.label.toLowerCase().startsWith(s))
                        {
                            list.add(conversation);
                        } else
                        if (profilefields.value.toLowerCase().startsWith(s))
                        {
                            list.add(conversation);
                        } else
                        if (profilefields.hint.toLowerCase().startsWith(s))
                        {
                            list.add(conversation);
                        } else
                        if (profilefields.extra.toLowerCase().startsWith(s))
                        {
                            list.add(conversation);
                        }
                    }
                }
            } while (true);
            if (list.size() > 0)
            {
                // The comparator keeps this prefix for later sorts as well.
                comparator.setPrefix(s);
                Collections.sort(list, comparator);
            }
            if (list.size() > 20)
            {
                // subList gives a view of the first 20 sorted entries; only those get their notes
                // filled below.
                list = list.subList(0, 20);
                fillSessionIcons(list);
                return list;
            }
            fillSessionIcons(list);
        }
        return list;
    }

    /**
     * Fills an empty note with ChatDatabase's user info string for the conversation's key,
     * changing the conversation objects in place. A null list is ignored.
     */
    private void fillSessionIcons(List list)
    {
        if (list != null)
        {
            ChatDatabase chatdatabase = ChatDatabase.getInstance();
            Iterator iterator = list.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Conversation conversation = (Conversation)iterator.next();
                if (WordMasker.isEmpty(conversation.getNote()))
                {
                    conversation.setNote(chatdatabase.getUserInfoString(conversation.getKey()));
                }
            } while (true);
        }
    }

    /**
     * Wraps each session hit in a ServerState; the result is an empty list rather than null when
     * nothing matches.
     */
    final List searchSessionItems(String s)
    {
        List list = searchSessions(s);
        ArrayList arraylist = new ArrayList();
        if (list != null)
        {
            for (Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                Conversation conversation = (Conversation)iterator.next();
                ServerState serverstate = new ServerState();
                serverstate.setServer(conversation);
                arraylist.add(serverstate);
            }

        }
        return arraylist;
    }

    /**
     * Searches group names and member names in groupCache with one join. Each matching membership
     * row arrives separately, and GroupUserMapper merges them per group. The list returned by
     * queryList is ignored because the mapper yields null for every row.
     */
    final List searchGroups(String s)
    {
        Database database = context.groupCache.getDatabase();
        String as[] = new String[2];
        // The format "%%%s%%" turns "ann" into "%ann%", a contains match; a % or _ inside s also
        // acts as a LIKE wildcard.
        as[0] = String.format("%%%s%%", new Object[] {
            s
        });
        as[1] = String.format("%%%s%%", new Object[] {
            s
        });
        GroupUserMapper groupusermapper = new GroupUserMapper(this);
        database.queryList("select a.* ,b.user from t_group AS a  INNER JOIN t_group_user AS b on a.groupGuid = b.groupGuid where a.groupName like ? OR b.user like ?;", as, groupusermapper);
        return groupusermapper.getResults();
    }

    /**
     * Finds conversations that have a receiver matching s. ConvReceiverMapper merges the rows, so
     * each conversation appears once with its matching receiver names.
     */
    final List searchConversations(String s)
    {
        Database database = context.imCache.getDatabase();
        String as[] = new String[1];
        as[0] = String.format("%%%s%%", new Object[] {
            s
        });
        ConvReceiverMapper convreceivermapper = new ConvReceiverMapper(this);
        database.queryList("select a.* ,b.receiver from t_conversation as a INNER JOIN t_conv_receivers as b on a.conversationGuid = b.conversationGuid where b.receiver like ?;", as, convreceivermapper);
        return convreceivermapper.getResults();
    }

    final List searchMessages(String s)
    {
        String as[] = new String[1];
        as[0] = String.format("%%%s%%", new Object[] {
            s
        });
        // Groups matching messages by conversation, so each row carries its hit count in amount.
        // The other columns come from one row of the group as SQLite picks it, and countMapper
        // turns each row into a NodeState.
        return context.imCache.getDatabase().queryList("select count(msgGuid) as amount,* from t_message where content like ? group by conversationGuid order by sendTime", as, countMapper);
    }

    /**
     * Reads the file list from FileCache and rescans the app folder when the cache is absent or
     * empty; it then filters, sorts and caps the hits. Returns null only when no files are known
     * at all. Known files with no match give an empty list.
     */
    final List searchFiles(String s)
    {
        String s1 = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()))).append(FileUtils.APP_DIR).toString();
        List list = new ArrayList();
        Collection collection = new ArrayList();
        FileCache filecache = FileCache.get(App.appContext);
        Gson gson = new Gson();
        String s2 = filecache.getString("cacheFileInfos");
        if (s2 != null)
        {
            // Gson needs the token's generic type to rebuild ChatRecord elements instead of plain
            // maps.
            collection = (Collection)gson.fromJson(s2, (new FileInfoListType(this)).getType());
        }
        if (collection == null || collection.isEmpty())
        {
            collection = scanFiles(s1);
            // Stores the fresh scan under the same key with a timeout of 300, as FileCache
            // interprets it, so later searches can reuse it.
            filecache.putWithTimeout("cacheFileInfos", gson.toJson(collection), 300);
        }
        List list1;
        if (collection != null && !collection.isEmpty())
        {
            Iterator iterator = collection.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                ChatRecord chatrecord = (ChatRecord)iterator.next();
                // The name match is a case-sensitive contains; fullKey and shortKey must start
                // with s, and shortKey may be null.
                if (chatrecord.getName().contains(s))
                {
                    list.add(chatrecord);
                } else
                if (chatrecord.fullKey.startsWith(s))
                {
                    list.add(chatrecord);
                } else
                if (chatrecord.shortKey != null && chatrecord.shortKey.startsWith(s))
                {
                    list.add(chatrecord);
                }
            } while (true);
            if (list.size() > 0)
            {
                // Sorting uses ChatRecord's natural ordering before the cap, so the 20 kept
                // entries are the first 20 in that order.
                Collections.sort(list);
            }
            List list2;
            if (list.size() > 20)
            {
                list2 = list.subList(0, 20);
            } else
            {
                list2 = list;
            }
            list1 = new ArrayList();
            for (Iterator iterator1 = list2.iterator(); iterator1.hasNext();)
            {
                ChatRecord chatrecord1 = (ChatRecord)iterator1.next();
                ChatState filestate = new ChatState();
                filestate.setRecord(chatrecord1);
                list1.add(filestate);
            }
        } else
        {
            list1 = null;
        }
        return list1;
    }

    /**
     * Recursively collects a ChatRecord, with its search keys built, for each non-hidden file
     * under path s whose type code is not 6. A path that is itself a file yields at most one
     * entry.
     */
    private List scanFiles(String s)
    {
        List list = new ArrayList();
        File file = new File(s);
        if (!file.isDirectory())
        {
            String s1 = file.getName();
            if (file.isHidden())
            {
                return list;
            }
            String s2;
            // The extension is the text after the last dot, lower-cased: "Report.PDF" gives "pdf",
            // "a.tar.gz" gives "gz", and a name without a dot gives null.
            int i = s1.lastIndexOf('.');
            if (i == -1)
            {
                s2 = null;
            } else
            {
                s2 = s1.substring(i + 1).toLowerCase();
            }
            if (FileManageMainActivity.getFileType(s2, file) != 6)
            {
                ChatRecord chatrecord = new ChatRecord(s1, file.getAbsolutePath(), FileManageMainActivity.getFileType(s2, file), null, false);
                chatrecord.buildKeys();
                list.add(chatrecord);
            }
        } else
        {
            // Only files are tested for being hidden; hidden directories are still descended into.
            File afile[] = file.listFiles();
            // listFiles() yields null for directories that cannot be read
            if (afile != null)
            {
                int j = 0;
                int k = afile.length;
                while (j < k)
                {
                    list.addAll(scanFiles(afile[j].getAbsolutePath()));
                    j++;
                }
            }
        }
        return list;
    }

    final ChatDatabase context;
    /**
     * True once load has filled the three maps; reset sets it back to false.
     */
    private boolean loaded;
    /**
     * A LinkedHashMap, so iteration follows the order searchUsers returned.
     */
    LinkedHashMap sessionsByName;
    Map groupsByName;
    Map usersByName;
    private SearchResultComparator comparator;
    private RowMapper countMapper;
}
