/*
 * Handles taps on the contact popup's items. It closes the popup, then opens
 * SelChatReceiversActivity to add a contact user, or RecentSelectorActivity to add a group.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.activity.RecentSelectorActivity;
import com.belreno.activity.SelChatReceiversActivity;
import com.belreno.mobile.R;

class PopupItemClickListener implements OnClickListener {
	final ContactFragment fragment;
	PopupItemClickListener(ContactFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.popupWindow.dismiss();

		// Any id other than btn_add_group keeps 0. For example, btn_add_group gives 1, so
		// RecentSelectorActivity gets position 1. btn_add_user gives 0, so
		// SelChatReceiversActivity gets OP_ADD_CONTACT_USER.
		int position = 0;
		switch (v.getId()) {
		case R.id.btn_add_user:
			break;
		case R.id.btn_add_group:
			position = 1;
			break;
		}
		
		Intent intent = null;
		if(position == 0){
			intent = new Intent(fragment.getActivity(), SelChatReceiversActivity.class);
			intent.putExtra("OP", "OP_ADD_CONTACT_USER");
		}else{
		    intent = new Intent(fragment.getActivity(), RecentSelectorActivity.class);  
            intent.putExtra("position", position);
		}
        fragment.getActivity().startActivity(intent);
	}

}
