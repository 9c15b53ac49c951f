/*
 * Confirm handler on GeneralSettingActivity that asks ServiceManager to clear local data and then
 * shows a short toast. Unlike DeleteConfirmListener, it targets no single conversation and checks
 * nothing first.
 */
package com.belreno.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.service.ServiceManager;

class DeleteConversationConfirmListener implements DialogInterface.OnClickListener {
	final GeneralSettingActivity activity;
	
	DeleteConversationConfirmListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ServiceManager.getInstance().clearLocalData();
		Toast.makeText(activity, R.string.str_del_conversation_report, Toast.LENGTH_SHORT).show();
	}
}
