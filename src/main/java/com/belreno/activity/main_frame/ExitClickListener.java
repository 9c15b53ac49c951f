/*
 * Asks the user to confirm exiting. A yes/no dialog is built by SettingFragment.createDialog, with
 * ExitConfirmListener on yes and ExitCancelListener on no.
 */
package com.belreno.activity.main_frame;

import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.mobile.R;

class ExitClickListener implements OnClickListener {
	final SettingFragment fragment;
	ExitClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View vItem) {
		ExitConfirmListener confirm = new ExitConfirmListener(this);
		ExitCancelListener cancel = new ExitCancelListener(this);
		// The dialog is non-cancelable, so only these two buttons close it.
		fragment.createDialog(R.string.str_exit_confirm, confirm, cancel).create().show();
	}

}
