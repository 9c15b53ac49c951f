/*
 * Clears all local data through the service manager, stores under last_clear_record a line with
 * the current time saying all conversation records were cleared, then asks the activity to refresh
 * its view.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.service.ServiceManager;

import java.util.Date;

class ClearAllClickListener implements View.OnClickListener {
	final ClearMsgActivity activity;

	ClearAllClickListener(ClearMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ServiceManager.getInstance().clearLocalData();
		activity.prefs.edit().putString("last_clear_record",String.format("%s清除了所有会话记录",activity.dateFormat.format(new Date()))).commit();
		activity.prefs.edit().commit();
		activity.refreshView();
	}
}
