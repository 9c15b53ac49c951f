/*
 * Removes from the shown conversations the first entry whose recipient equals tag, then refreshes
 * the adapter; HomeFragment.onClick runs it on the UI thread after the delete request.
 */
package com.belreno.activity.main_frame;

import com.belreno.model.ShareMessage;

import java.util.Iterator;

class RemoveConvRunnable implements Runnable {
	final HomeFragment fragment;
	final String tag;

	RemoveConvRunnable(HomeFragment fragment, String tag) {
		this.fragment = fragment;
		this.tag = tag;
	}

	@Override
	public void run() {
		Iterator<ShareMessage> iter = fragment.conversations.iterator();
		while (iter.hasNext()) {
			ShareMessage sm = iter.next();
			if (sm.getRecipient().equals(tag)) {
				iter.remove();
				break;
			}
		}
		fragment.conversationAdapter.notifyDataSetChanged();
	}
}
