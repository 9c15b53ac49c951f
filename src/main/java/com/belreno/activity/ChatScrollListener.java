/*
 * Acts when the chat list comes to rest. At the bottom, it refreshes the adapter once if
 * activity.scrollFlag is set and then clears the flag. At the top, it starts a RecentLoadTask when
 * the database holds more messages for the conversation than are loaded.
 */
package com.belreno.activity;

import android.widget.AbsListView;

import com.belreno.model.cache.ChatDatabase;

public class ChatScrollListener implements AbsListView.OnScrollListener {
    final ChatActivity activity;

    public ChatScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int firstItem = activity.chatListView.getFirstVisiblePosition();
        int lastItem = activity.chatListView.getChildCount();
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // An empty list also counts as being at the bottom, since the last visible
                // position and count - 1 are then both -1.
                if (activity.chatListView.getLastVisiblePosition() == (activity.chatListView.getCount() - 1)) {
                    if (activity.scrollFlag) {
                        activity.messageAdapter.notifyDataSetChanged();
                        activity.scrollFlag = false;
                    }
                }
                // 到顶端了，查询更多
                if (activity.chatListView.getFirstVisiblePosition() == 0) {
                    ChatDatabase cdb = ChatDatabase.getInstance();
                    int count = activity.messageList.size();
                    int total = cdb.getMessageCount(activity.conversationGuid);
                    // Example: with 20 messages loaded and 50 stored, a task is started and given
                    // 20.
                    if (total > count) {
                        RecentLoadTask rlTask = new RecentLoadTask(activity, count);
                        rlTask.execute();
                    }
                }
                break;
        }
    }
}
