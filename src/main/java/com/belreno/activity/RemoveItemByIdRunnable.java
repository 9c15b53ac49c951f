/*
 * Removes the first item whose guid equals messageId, then notifies the adapter; if none matches,
 * the list is unchanged but still redrawn. Matching by id stays correct even after earlier rows
 * have shifted.
 */
package com.belreno.activity;

import com.belreno.model.cache.CollectItem;

import java.util.Iterator;

class RemoveItemByIdRunnable implements Runnable {
	final CollectActivity activity;
	final String messageId;

	RemoveItemByIdRunnable(CollectActivity activity, String messageId) {
		this.activity = activity;
		this.messageId = messageId;
	}

	@Override
	public void run() {
		Iterator<CollectItem> iterator = activity.items.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getGuid().equals(messageId)) {
				iterator.remove();
				break;
			}
		}
		activity.adapter.notifyDataSetChanged();
	}
}
