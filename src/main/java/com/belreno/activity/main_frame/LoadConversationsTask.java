/*
 * An AsyncTask that reads all conversations from ChatDatabase off the UI thread. In onPostExecute
 * it replaces HomeFragment.conversations, rebuilds the section index, refreshes the adapter and
 * starts loading head images. The list is swapped only on the UI thread, so the adapter never sees
 * it change during a draw.
 */
package com.belreno.activity.main_frame;

import android.os.AsyncTask;

import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.HeadImageUtils;

import java.util.List;

class LoadConversationsTask extends AsyncTask<Void, Void, Void> {

    final HomeFragment fragment;
    LoadConversationsTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    List<ShareMessage> loadedConversations = null;

    @Override
    protected Void doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        applyResults(result);
    }

    protected Void loadInBackground(Void... arg0) {
        loadedConversations = ChatDatabase.getInstance()
                .getConversations();
        return null;
    }

    protected void applyResults(Void unused) {
        fragment.conversations =loadedConversations;
        fragment.buildSectionIndex();
        fragment.conversationAdapter.notifyDataSetChanged();

        HeadImageUtils.loadHeadImages(fragment, fragment.conversations);
    }
}
