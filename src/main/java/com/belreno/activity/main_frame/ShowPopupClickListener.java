/*
 * Builds a new ContactsPopupWindow on each tap and shows it at the bottom centre of the anchor
 * view's window. It stores the popup in fragment.popupWindow so that PopupItemClickListener can
 * dismiss it.
 */
package com.belreno.activity.main_frame;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.activity.ContactsPopupWindow;

class ShowPopupClickListener implements OnClickListener {
	final ContactFragment fragment;
	ShowPopupClickListener(ContactFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View vItem) {
		fragment.popupWindow = new ContactsPopupWindow(fragment.getActivity(), fragment.popupItemClickListener);
		fragment.popupWindow.showAtLocation(fragment.anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
