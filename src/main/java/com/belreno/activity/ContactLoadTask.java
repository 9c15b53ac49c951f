/*
 * Rebuilds the contact list of SelChatReceiversActivity in the background. reload decides whether
 * the selected set is fetched again and then calls start. doWork refills the owner's selected, all
 * and favorite maps from ChatDatabase and merges them by key into one list. It sorts that list
 * with the owner's nameComparator and passes it to showContacts. onDone hands the same list to
 * receiverList and notifies the adapter.
 */
package com.belreno.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.belreno.model.Conversation;
import com.belreno.model.cache.ChatDatabase;

/**
 * 后台线程任务，负责联系人信息的加载。
 *
 */
class ContactLoadTask extends BackgroundTask {

    final SelChatReceiversActivity owner;
    
    

    ContactLoadTask(SelChatReceiversActivity owner) {
        super();
        this.owner = owner;
    }

    //
    // 参数设置
    //
    
    /**
     * 重新加载联系人。
     * @param selectedOnly 为 true 时同时重新加载已选联系人。
     */
    public void reload(boolean selectedOnly) {
        // Must be set before start because doWork reads it.
        this.selectedOnly = selectedOnly;
        
        start();
    }
    
    /**
     * Defaults to true, so a run started without reload also fetches the selected contacts again.
     */
    private boolean selectedOnly = true;

    //
    // 内部数据
    // 
    
    /**
     * 合并后的联系人列表。
     */
    private List<Conversation> contacts = new ArrayList<Conversation>();

    //
    // 后台任务执行
    //
    
    /**
     * 加载联系人。
     */
    private void loadContacts() {
        ChatDatabase database = ChatDatabase.getInstance();

        // When false, the owner's current selection is left as it is, so choices made in the list
        // survive the reload.
        if (selectedOnly) {
            owner.selectedContacts.clear();
            
            // searchUsers(owner.groupGuid) supplies the starting selection; null entries are
            // skipped here and in the two loops below.
            for (Conversation contact : database.searchUsers(owner.groupGuid)) {
                if (contact != null) {
                    String key = contact.getKey();
                    owner.selectedContacts.put(key, contact);
                }
            }
        }
        
        owner.allContacts.clear();
        for (Conversation contact : database.getAllUsers()) {
            if (contact != null) {
                String key = contact.getKey();
                owner.allContacts.put(key, contact);
            }
        }
        
        owner.favoriteContacts.clear();
        for (Conversation contact : database.getFavoriteUsers()) {
            if (contact != null) {
                String key = contact.getKey();
                owner.favoriteContacts.put(key, contact);
            }
        }
    }
    
    
    @Override
    protected void doWork() {
        loadContacts();

        // Later putAll calls win on equal keys, so a key found in several maps keeps the favorites
        // object first, then the all-contacts one. Example: key "a" in selected and favorites
        // keeps the favorites Conversation.
        Map<String, Conversation> allSet = new HashMap<String, Conversation>();
        allSet.putAll(owner.selectedContacts);
        allSet.putAll(owner.allContacts);
        allSet.putAll(owner.favoriteContacts);
        contacts.addAll(allSet.values());

        if (contacts.size() > 0) {
            Collections.sort(contacts, owner.nameComparator);
        }
        
        owner.showContacts(contacts);
    }


    @Override
    protected void onDone() {
        // The list given to receiverList is the merged and sorted one built in doWork.
        owner.receiverList.setReceivers(contacts);
        owner.receiverAdapter.notifyDataSetChanged();
    }
}
