/*
 * Runnable that selects the adapter's last item; with no items, it passes -1.
 */
package com.belreno.activity;

class ScrollToLatestRunnable implements Runnable {
		final ChatActivity activity;
		ScrollToLatestRunnable(ChatActivity activity) {
			this.activity = activity;
		}
		public void run() {
            activity.chatListView.setSelection(activity.messageAdapter.getCount() - 1);
        }
}
