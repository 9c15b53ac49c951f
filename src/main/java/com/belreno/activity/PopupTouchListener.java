/*
 * Dismisses the collect popup on a finger-up above the top of collect_pop_layout.
 */
package com.belreno.activity;

import android.view.MotionEvent;
import android.view.View;

import com.belreno.mobile.R;

class PopupTouchListener implements View.OnTouchListener {

	final CollectDetailPopupWindow parent;

	PopupTouchListener(CollectDetailPopupWindow parent) {
		this.parent = parent;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		int height = parent.contentView.findViewById(R.id.collect_pop_layout).getTop();
		int y = (int)event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				parent.dismiss();
			}
		}
		// Returning true consumes every touch on the content view, including touches inside the
		// menu area.
		return true;
	}

}
