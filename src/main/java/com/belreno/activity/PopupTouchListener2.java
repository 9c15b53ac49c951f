/*
 * Touch handler for ContactsPopupWindow that dismisses the popup when a touch is released above
 * the pop_layout view.
 */
package com.belreno.activity;

import android.view.MotionEvent;
import android.view.View;

import com.belreno.mobile.R;

class PopupTouchListener2 implements View.OnTouchListener {
	
	final ContactsPopupWindow owner;

	PopupTouchListener2(ContactsPopupWindow owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Example: with a top of 400, a release at y 250 dismisses the popup and one at 500 does
		// not.
		int height = owner.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				owner.dismiss();
			}
		}

		// Every event is consumed, whether or not the popup is dismissed.
		return true;
	}
}
