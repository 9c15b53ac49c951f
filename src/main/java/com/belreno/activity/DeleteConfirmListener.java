/*
 * Confirm-button handler for MutipleInfoActivity that deletes the current conversation through
 * ServiceManager and shows a short toast.
 */
package com.belreno.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.belreno.mobile.R;
import com.belreno.service.ServiceManager;
import com.belreno.utils.WordMasker;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final MutipleInfoActivity activity;

	DeleteConfirmListener(MutipleInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// When WordMasker.isEmpty reports the GUID empty, neither the delete nor the toast
		// happens.
		if (!WordMasker.isEmpty(activity.conversationGuid)) {
			ServiceManager.getInstance().deleteConversation(activity.conversationGuid);
			Toast.makeText(activity, R.string.str_del_conversation_report, Toast.LENGTH_SHORT).show();
		}
	}
}
