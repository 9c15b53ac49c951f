/*
 * Background task that adds each id in the activity's selectedIds as a receiver of its groupGuid,
 * one database call per id, and reports nothing back to the screen.
 */
package com.belreno.activity;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BackgroundTask;

class AddTeamUserTask extends BackgroundTask {
	final ConfirmClickListener listener;

	AddTeamUserTask(ConfirmClickListener listener, String name) {
		super(name);
		this.listener = listener;
	}

	@Override
	public void performTask() {
		ChatDatabase database = ChatDatabase.getInstance();
		for (String item : listener.activity.selectedIds) {
			database.addReceiver(listener.activity.groupGuid, item);
		}
	}

}
