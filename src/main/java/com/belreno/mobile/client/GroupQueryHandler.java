/*
 * Handles a directory listing response by taking its file entries, subdirectory entries and tag
 * list and passing them to a SyncMessagesTask named getGroup. BackgroundThread.runTask then runs
 * that task, so the work is not done inside handle itself.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.DirectoryEntry;
import com.belreno.mobile.protocol.DirectoryListing;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.service.BackgroundThread;

import java.util.List;

class GroupQueryHandler implements ProtoHandler {
    final NetworkClient client;

    GroupQueryHandler(NetworkClient outer) {
        this.client = outer;
    }

    @Override
    public void handle(ProtocolFactory response, org.jboss.netty.channel.Channel ctx) {
        DirectoryListing directoryListing = response.getDirectoryListing();
        List<DirectoryEntry> fileEntries = directoryListing.getFilesList();
        List<DirectoryEntry> dirEntries = directoryListing.getSubdirectoriesList();
        List<String> parentPath = directoryListing.getTagList();
        BackgroundThread.runTask(new SyncMessagesTask(this, "getGroup", 
                dirEntries, fileEntries, parentPath));
    }
}
