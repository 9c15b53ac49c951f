package com.belreno.mobile.client;

import com.belreno.mobile.protocol.DirectoryEntry;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BackgroundTask;
import com.belreno.service.ServiceManager;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a group-list diff to the chat database. Entries in addedMessages are saved as contacts,
 * entries in removedMessages are updated, and the ids in pendingIds are removed. It then wakes the
 * job executor's listeners and arms the next group query.
 */
class SyncMessagesTask extends BackgroundTask {
    final List addedMessages;
    final GroupQueryHandler owner;
    final List removedMessages;
    final List pendingIds;

    SyncMessagesTask(GroupQueryHandler groupqueryhandler, String s, List list, List list1, List list2) {
        super(s);
        owner = groupqueryhandler;
        addedMessages = list;
        removedMessages = list1;
        pendingIds = list2;
    }

    @Override
    public void performTask() {
        DirectoryEntry directoryentry;
        // The save runs in the update clause, after next() has fetched the entry. Each
        // DirectoryEntry supplies group guid, title, version and member list.
        for (Iterator iterator = addedMessages.iterator(); iterator.hasNext(); ChatDatabase.getInstance().saveContact(directoryentry.getGroupGuid(), directoryentry.getTitle(), directoryentry.getVersion(), directoryentry.getUserListList())) {
            directoryentry = (DirectoryEntry) iterator.next();
        }

        DirectoryEntry directoryentry1;
        // Entries from removedMessages go to updateContact; they are updated, not deleted.
        for (Iterator iterator1 = removedMessages.iterator(); iterator1.hasNext(); ChatDatabase.getInstance().updateContact(directoryentry1.getGroupGuid(), directoryentry1.getTitle(), directoryentry1.getVersion(), directoryentry1.getUserListList())) {
            directoryentry1 = (DirectoryEntry) iterator1.next();
        }

        // Deletion runs last, after all saves and updates.
        ChatDatabase.getInstance().removeContacts(pendingIds);
        ServiceManager.getInstance().getJobExecutor().notifyListeners(); // the contacts tab lists the stored groups
        // 300000 ms is 5 minutes until the next group query.
        owner.client.queryGroupTask.runAfter(300000L);
    }
}
