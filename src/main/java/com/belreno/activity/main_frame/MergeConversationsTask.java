/*
 * An AsyncTask that folds conversations drained from the group manager into the home screen's
 * list. The constructor copies HomeFragment.conversations on the calling thread, the background
 * step edits only that copy, and onPostExecute installs the copy, rebuilds the section index,
 * refreshes the adapter and loads head images. If nothing was drained, the unchanged copy is
 * installed.
 */
package com.belreno.activity.main_frame;

import android.os.AsyncTask;

import com.belreno.model.ShareMessage;
import com.belreno.service.ServiceManager;
import com.belreno.utils.HeadImageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MergeConversationsTask extends AsyncTask<Void, Void, Void> {

    final HomeFragment fragment;
    MergeConversationsTask(HomeFragment fragment) {
        this.fragment = fragment;

        // work on a copy of the current list
        merged = new ArrayList<ShareMessage>(fragment.conversations);
    }

    List<ShareMessage> fetched = null;
    List<ShareMessage> merged;

    @Override
    protected Void doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        applyResults(result);
    }

    protected Void loadInBackground(Void... arg0) {

        fetched = ServiceManager.getInstance().getGroupManager().drainItems();
        if (fetched == null)
            return null;

        // Each fetched item replaces the first entry with the same recipient, taking over that
        // entry's secondary message, and the old entry is removed.
        for (ShareMessage item : fetched) {
            Iterator iterator = merged.iterator();
            while (iterator.hasNext()) {
                ShareMessage conv = (ShareMessage) iterator.next();
                if (conv.getRecipient().equals(item.getRecipient())) {
                    item.setSecondary(conv.getSecondary());
                    // The newer primary wins: a fetched primary at 100 against an existing one at
                    // 200 leaves the item with the existing primary at 200.
                    if (item.getPrimary().getCreateTime().getTime() < conv
                            .getPrimary().getCreateTime().getTime()) {
                        item.setPrimary(conv.getPrimary());
                    }

                    iterator.remove();
                    break;
                }
            }

            // insert sorted by creation time, newest first
            Iterator iterator2 = merged.iterator();
            // index counts the leading entries at least as new as the item, so ties go after
            // existing entries; with times 300, 200, 100, an item at 200 gets index 2.
            int index = 0;
            while (iterator2.hasNext()) {
                ShareMessage conv = (ShareMessage) iterator2
                        .next();
                if (conv.getPrimary().getCreateTime().getTime() >= item
                        .getPrimary().getCreateTime().getTime()) {
                    index++;
                } else {
                    break;
                }
            }

            // Later fetched items see earlier ones already in merged, so repeats within one drain
            // are merged as well.
            merged.add(index, item);
        }

        return null;
    }

    protected void applyResults(Void unused) {
        fragment.conversations = merged;
        fragment.buildSectionIndex();
        fragment.conversationAdapter.notifyDataSetChanged();

        HeadImageUtils.loadHeadImages(fragment, fragment.conversations);
    }
}
