/*
 * Orders Conversation contacts for the receiver list of SelChatReceiversActivity. compareContacts
 * ranks them by membership in the owner's selected, favorite and all-contacts maps, in that order.
 * Only ties are then decided by raw name through ChineseStringComparator. setPrefix lets a search
 * put names starting with the query first. The maps are read live at each comparison, so they must
 * not change while a sort is running.
 */
package com.belreno.activity;

import java.util.Comparator;
import java.util.Map;

import com.belreno.model.Conversation;

class ContactComparator implements Comparator {

    final SelChatReceiversActivity owner;
    


    ContactComparator(SelChatReceiversActivity owner) {
        this.owner = owner;
        // A null prefix means names are compared without the prefix rule; once set, the prefix
        // stays until setPrefix is called again.
        this.prefix = null;
    }



    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw Comparator; an argument that is not a Conversation throws ClassCastException.
        return compareContacts((Conversation)lhs, (Conversation)rhs);
    }
    


    private String prefix;



    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }


    /**
     * 比较两个联系人的顺序，先按所在的联系人集合来比较，然后再按名字比较。
     * 如果设置了前缀，则名字以前缀开头的在前面
     * @param c1 比较的第一个联系人。
     * @param c2 比较的第二个联系人。
     * @return 比较的结果：c1 在前为负数，相同为 0，c1 在后为正数。
     */
    public int compareContacts(Conversation c1, Conversation c2) {
        // Example: c1 selected and c2 not gives -1 at once; both favorites but neither selected
        // falls through to the all-contacts check and then to the names.
        int result = compareMembership(c1, c2, owner.selectedContacts);
        if (result == 0) {
            result = compareMembership(c1, c2, owner.favoriteContacts);
            if (result == 0) {
                result = compareMembership(c1, c2, owner.allContacts);
                
                if (result == 0) {
                    String name1 = c1.getRawName();
                    String name2 = c2.getRawName();
                    
                    if (prefix == null) {
                        result = ChineseStringComparator.compareStrings(name1,
                                name2);
                    } else {
                        // With prefix "Li", "Lin" sorts before "Ali" whatever
                        // ChineseStringComparator says; names that both start with the prefix, or
                        // both do not, fall back to that comparator.
                        boolean prefix1 = name1.startsWith(prefix);
                        boolean prefix2 = name2.startsWith(prefix);
                        if (prefix1 != prefix2) {
                            if (prefix1) {
                                result = -1;
                            } else {
                                result = 1;
                            }
                        } else {
                            result = ChineseStringComparator.compareStrings(
                                    name1, name2);
                        }
                    }
                }
            }
        }

        return result;
    }

    private int compareMembership(Conversation c1, Conversation c2,
            Map<String, Conversation> set) {
        int result = 0;
        
        // Membership is tested by getKey, so a different Conversation object with the same key
        // counts as in the set.
        boolean inSet1 = set.containsKey(c1.getKey());
        boolean inSet2 = set.containsKey(c2.getKey());
        // Returns -1 when only c1 is in the set, 1 when only c2 is, and 0 when both or neither
        // are, so members sort first.
        if (inSet1 != inSet2) {
            if (inSet1) {
                result = -1;
            } else {
                result = 1;
            }
        }
        
        return result;
    }
}
