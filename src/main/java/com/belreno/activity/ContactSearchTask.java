/*
 * Searches contacts for SelChatReceiversActivity in the background; setQuery must be called before
 * the task runs. doWork reloads owner.profiles from AppUtils.getUnreadMessages and collects each
 * Conversation key that matches. A match is a raw name or alias containing the query, or a profile
 * label, value, hint or extra starting with it. The matches are sorted with the owner's
 * contactComparator, primed with the query as prefix, and at most 20 are shown. onDone then puts
 * the full match list into receiverList and refreshes the adapter.
 */
package com.belreno.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.belreno.model.Conversation;
import com.belreno.model.ProfileFields;
import com.belreno.utils.AppUtils;

class ContactSearchTask extends BackgroundTask {

    final SelChatReceiversActivity owner;
    


    ContactSearchTask(SelChatReceiversActivity owner) {
        super();
        this.owner = owner;
    }

    //
    // 参数设置
    //
    
    private String query;
    
    
    /**
     * The query is used with contains and startsWith, so it must not be null.
     */
    void setQuery(String query) {
        this.query = query;
    }
    
    
    //
    // 内部数据
    // 
    
    /**
     * 搜索到的联系人列表。
     */
    private List<Conversation> contacts = new ArrayList<Conversation>();

    @Override
    protected void doWork() {
        // 获取所有的档案
        owner.profiles = AppUtils.getUnreadMessages();
        // When getUnreadMessages returns null, nothing is searched and contacts keeps what it
        // held.
        if (owner.profiles != null) {
            Set<Conversation> keys = owner.profiles.keySet();
            // Names match by substring and case-sensitively, fields only at their start. Example:
            // "ang" matches raw name "Zhang" but not a field "Wang". The else-if chain adds each
            // contact at most once.
            for (Conversation contact : keys) {
                // 匹配姓名
                if (contact.getRawName().contains(query)) {
                    contacts.add(contact);
                } else if (contact.getAliasOrName().contains(query)) {
                    contacts.add(contact);
                } else {
                    // 匹配档案字段的开头
                    ProfileFields fields = owner.profiles.get(contact);
                    // A contact without profile fields can only match by name.
                    if (fields != null) {
                        if (fields.label.startsWith(query)) {
                            contacts.add(contact);
                        } else if (fields.value.startsWith(query)) {
                            contacts.add(contact);
                        } else if (fields.hint.startsWith(query)) {
                            contacts.add(contact);
                        } else if (fields.extra.startsWith(query)) {
                            contacts.add(contact);
                        }
                    }
                }
            }
            
            // 排序
            if (contacts.size() > 0) {
                // 匹配名字起始位置优先
                owner.contactComparator.setPrefix(query);
                // The prefix stays set on the shared comparator afterwards, so later sorts with it
                // also put this query first.
                Collections.sort(contacts, owner.contactComparator);
            }

            // 显示搜索结果
            if (contacts.size() > 20) {
                // subList is a view of the first 20 matches; onDone still gives receiverList all
                // of them. Example: 35 matches shows 20 through showContacts, while receiverList
                // gets 35.
                List<Conversation> subList = contacts.subList(0, 20);
                owner.showContacts(subList);
            } else {
                owner.showContacts(contacts);
            }
        }
    }

    
    @Override
    protected void onDone() {
        owner.receiverList.setReceivers(contacts);
        owner.receiverAdapter.notifyDataSetChanged();
    }

}
