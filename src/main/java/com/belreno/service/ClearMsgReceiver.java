/*
 * When automatic clearing is enabled, deletes messages older than a cutoff chosen by the clear
 * option. It then stores a readable note of the run in shared preferences and tells the event bus
 * listeners to refresh.
 */
package com.belreno.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.Toast;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.model.GeneralSettings;
import com.belreno.model.UserAccount;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ClearMsgReceiver extends BroadcastReceiver
{
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		GeneralSettings settings = GeneralSettings.getInstance();
		if (settings.isClearMsgPreferred()) {
			int clearOptions = settings.getClearMsgOptions();
			// The base time is the current time plus the account's last-sync value, so the cutoff
			// is measured back from that adjusted moment.
			long clearTime = System.currentTimeMillis() + UserAccount.getInstance().getLastSync();
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(clearTime);
			
			// Options 0 to 4 step back 5 days, 15 days, or 1, 3 or 6 months; Calendar clamps the
			// day to the target month's length when months are subtracted. Any other option leaves
			// the cutoff at the base time.
			switch (clearOptions)
			{
				case 0:
					c.add(Calendar.DATE, -5);
					break;
					
				case 1:
					c.add(Calendar.DATE, -15);
					break;
					
				case 2:
					c.add(Calendar.MONTH, -1);
					break;
					
				case 3:
					c.add(Calendar.MONTH, -3);
					break;
					
				case 4:
					c.add(Calendar.MONTH, -6);
					break;
			}

			Toast.makeText(App.appContext, "开始自动删除", Toast.LENGTH_SHORT).show();
			ServiceManager.getInstance().clearMessagesBefore(c.getTime());
			
			// A fresh Calendar gives the real current time for the note, not the shifted cutoff.
			c = Calendar.getInstance();
			Date now = c.getTime();
			SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SharedPreferences clearMsgPreferen = App.appContext.getSharedPreferences("last_clear_record_preference", Context.MODE_PRIVATE);

			Resources res = App.appContext.getResources();
			String strClearOptions[] = res.getStringArray(R.array.clear_options);
			// The option also indexes the clear_options string array, which therefore needs an
			// entry for each option value used; this step runs after the delete.
			clearMsgPreferen.edit().putString("last_clear_record", String.format("%s清除了%s的会话记录", sfd.format(now), strClearOptions[clearOptions])).commit();
			
			ServiceManager.getInstance().getEventBus().notifyListeners();
		}
		
	}

}
