/*
 * Tells the user that inviting friends is not supported. It uses a one-button dialog closed by
 * InviteDismissListener.
 */
package com.belreno.activity.main_frame;

import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.mobile.R;

class InviteClickListener implements OnClickListener {

	final  SettingFragment fragment;
	InviteClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View vItem) {
		InviteDismissListener dismiss = new InviteDismissListener(this);
		fragment.createDialog(R.string.str_invite_friends_not_supported, dismiss).create().show();
	}
}
