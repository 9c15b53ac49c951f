/*
 * Tells the user that feedback is not supported. It shows a one-button dialog that
 * FeedbackDismissListener closes.
 */
package com.belreno.activity.main_frame;

import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.mobile.R;

class FeedbackClickListener implements OnClickListener {
	final SettingFragment fragment;
	FeedbackClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View vItem) {
		FeedbackDismissListener dismiss = new FeedbackDismissListener(this);
		fragment.createDialog(R.string.str_feedback_not_supported, dismiss).create().show();
		
	}

}
