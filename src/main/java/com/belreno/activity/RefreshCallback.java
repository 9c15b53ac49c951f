/*
 * Status listener that refreshes the clear-messages screen each time the service calls execute.
 */
package com.belreno.activity;

import com.belreno.service.StatusListener;

class RefreshCallback implements StatusListener{
	final ClearMsgActivity activity;

	RefreshCallback(ClearMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.refreshView();
	}
}
