/*
 * Orders search-result conversations by a chain of tie-breaks: presence in SearchManager's
 * sessionsByName, then usersByName, then groupsByName. Next comes whether the raw name starts with
 * the current prefix, and last the ChineseStringComparator order. setPrefix must run before
 * sorting for the prefix rule to apply; SearchManager.searchSessions does so before each sort.
 */
package com.belreno.model.cache;

import com.belreno.activity.ChineseStringComparator;
import com.belreno.model.Conversation;

import java.util.Comparator;
import java.util.Map;

class SearchResultComparator
    implements Comparator
{

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareSessions((Conversation)obj, (Conversation)obj1);
    }

    public SearchResultComparator(SearchManager searchmanager)
    {
        super();
        outer = searchmanager;
        prefix = null;
    }

    public void setPrefix(String s)
    {
        prefix = s;
    }

    public int compareSessions(Conversation conversation, Conversation conversation1)
    {
        // Lazily fills the three maps on the first comparison; later calls return at once until
        // SearchManager.reset clears them.
        outer.load();
        int byte0 = compareByKeyPresence(conversation, conversation1, outer.sessionsByName);
        if (byte0 == 0)
        {
            byte0 = compareByKeyPresence(conversation, conversation1, outer.usersByName);
            if (byte0 == 0)
            {
                byte0 = compareByKeyPresence(conversation, conversation1, outer.groupsByName);
                if (byte0 == 0)
                {
                    String s = conversation.getRawName();
                    String s1 = conversation1.getRawName();
                    if (prefix == null)
                    {
                        return ChineseStringComparator.compareStrings(s, s1);
                    }
                    // Case-sensitive prefix test: with prefix "an", "anna" sorts before "bob" when
                    // both tie on every map test.
                    boolean flag = s.startsWith(prefix);
                    if (flag != s1.startsWith(prefix))
                    {
                        if (flag)
                        {
                            return -1;
                        } else
                        {
                            return 1;
                        }
                    }
                    return ChineseStringComparator.compareStrings(s, s1);
                } else
                {
                    return byte0;
                }
            } else
            {
                return byte0;
            }
        } else
        {
            return byte0;
        }
    }

    private int compareByKeyPresence(Conversation conversation, Conversation conversation1, Map map)
    {
        // Returns -1 when only the first key is in the map, 1 when only the second is, and 0 when
        // both or neither are, so members sort ahead of non-members.
        boolean flag = map.containsKey(conversation.getKey());
        boolean flag1 = map.containsKey(conversation1.getKey());
        if (flag != flag1)
        {
            byte byte0;
            if (flag)
            {
                byte0 = -1;
            } else
            {
                byte0 = 1;
            }
            return byte0;
        } else
        {
            return 0;
        }
    }

    /**
     * Kept across sorts until replaced; null disables the prefix rule.
     */
    private String prefix;
    final SearchManager outer;
}
