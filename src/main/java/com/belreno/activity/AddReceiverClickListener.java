/*
 * Opens the receiver-selection screen for the conversation shown in MutipleInfoActivity, tags the
 * request by the activity's operation mode, and waits for a result under request code 1.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class AddReceiverClickListener extends MutipleInfoOptionsListener {
	final MutipleInfoActivity activity;

	AddReceiverClickListener(MutipleInfoActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SelChatReceiversActivity.class);

		// Any mode other than the two checked here sends no OP extra at all.
		if( activity.operationMode == MutipleInfoActivity.MODE_TEAM_ADD ) {
			// 群组
			intent.putExtra("OP", "OP_ADD_TEAM_USER");
		} else if( activity.operationMode == MutipleInfoActivity.MODE_SINGLE_ADD ) {
			// 单聊
			intent.putExtra("OP", "OP_SINGLE_ADD_USER");
		}

	    intent.putExtra("FN_CONV_GUID", activity.conversationGuid);
	    intent.putExtra("FN_SEL_FOR_NEWSESSION", false);

	    activity.startActivityForResult(intent, 1);
	}
}
