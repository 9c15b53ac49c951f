/*
 * Opens the contact info screen for the signed-in account when the header area is tapped. It
 * passes the account's user name from UserAccount as the "userGuid" extra to ContactInfoActivity.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.activity.ContactInfoActivity;
import com.belreno.model.UserAccount;

class ContactInfoClickListener implements OnClickListener {
	final SettingFragment fragment;
	ContactInfoClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		String userGuid =  UserAccount.getInstance().getUserName();//参数为userGuid
		Intent intent = new Intent(fragment.getActivity(), ContactInfoActivity.class);
		intent.putExtra("userGuid", userGuid);
		fragment.startActivity(intent);  
	}
	
}
