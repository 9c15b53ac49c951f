/*
 * Clears messages from before a point one month back, stores a timestamped record of the clearing
 * under last_clear_record, then asks the activity to refresh.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.service.ServiceManager;

import java.util.Calendar;
import java.util.Date;

class ClearOneMonthClickListener implements View.OnClickListener {
	final ClearMsgActivity activity;

	ClearOneMonthClickListener(ClearMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Calendar.add clamps the day to the target month, so a tap on 31 March gives a cutoff on
		// 28 or 29 February.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		ServiceManager.getInstance().clearMessagesBefore(cal.getTime());
		activity.prefs.edit().putString("last_clear_record",String.format("%s清除了一个月前的会话记录",activity.dateFormat.format(new Date()))).commit();
		activity.prefs.edit().commit();
		activity.refreshView();
	}
}
