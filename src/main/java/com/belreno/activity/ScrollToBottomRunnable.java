/*
 * Runnable that selects the adapter's last item; with an empty adapter, the position passed is -1.
 */
package com.belreno.activity;

class ScrollToBottomRunnable implements Runnable {
		final ChatActivity activity;
		ScrollToBottomRunnable(ChatActivity activity) {
			this.activity = activity;
		}
		
        @Override
        public void run() {
        	activity.chatListView.setSelection(activity.messageAdapter.getCount() - 1);
        }   }
