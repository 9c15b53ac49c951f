/*
 * Clears messages from before a point five days back, stores a timestamped record of the clearing
 * under last_clear_record, then asks the activity to refresh.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.service.ServiceManager;

import java.util.Calendar;
import java.util.Date;

class ClearFiveDaysClickListener implements View.OnClickListener{
	final ClearMsgActivity activity;

	ClearFiveDaysClickListener(ClearMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The cutoff is the current moment minus five calendar days, e.g. a tap at 10:00 on the
		// 12th gives a cutoff of 10:00 on the 7th.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -5);
		ServiceManager.getInstance().clearMessagesBefore(cal.getTime());
		// The record is stamped with the time of clearing.
		activity.prefs.edit().putString("last_clear_record", String.format("%s清除了5天前的会话记录",activity.dateFormat.format(new Date()))).commit();
		activity.refreshView();
	}
}
