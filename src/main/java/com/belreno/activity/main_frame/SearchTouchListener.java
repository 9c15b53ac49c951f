/*
 * Watches touches on the layout around the list. A press outside the focused search field clears
 * its focus and hides the cursor and the keyboard. If no text was typed, it also collapses the
 * search view. It returns false, so the layout's own touch handling still runs.
 */
package com.belreno.activity.main_frame;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.MenuItemCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belreno.utils.WordMasker;

class SearchTouchListener implements View.OnTouchListener {
	final HomeFragment fragment;

	SearchTouchListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (fragment.searchText != null && fragment.searchText.isFocused()) {
				Rect outRect = new Rect();
				fragment.searchText.getGlobalVisibleRect(outRect);

				if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
					fragment.searchText.clearFocus();
					fragment.searchText.setCursorVisible(false);
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					// Keyboard is hidden now
					if (WordMasker.isEmpty(fragment.searchText.getText().toString()))
						MenuItemCompat.collapseActionView(fragment.searchMenuItem);
				}
			}
		}
		return false;
	}
}
