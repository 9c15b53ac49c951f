/*
 * Asks the user to confirm logging out. The yes/no dialog runs LogoutConfirmListener on yes and
 * LogoutCancelListener on no.
 */
package com.belreno.activity.main_frame;

import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.mobile.R;

class LogoutClickListener implements OnClickListener {
	final SettingFragment fragment;
	LogoutClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View vItem) {
		LogoutConfirmListener confirm = new LogoutConfirmListener(this);
		LogoutCancelListener cancel = new LogoutCancelListener(this);
		fragment.createDialog(R.string.str_logout_confirm, confirm, cancel).create().show();
	}
}
