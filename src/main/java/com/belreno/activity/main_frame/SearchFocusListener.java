/*
 * Hides the activity's tabs while the search field has focus. On losing focus it hides the
 * keyboard and shows the tabs again, and the host activity is cast to MainActivity2.
 */
package com.belreno.activity.main_frame;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
	final HomeFragment fragment;

	SearchFocusListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		MainActivity2 parentActivity = (MainActivity2) fragment.getActivity();
		if (!hasFocus) {
			fragment.hideKeyboard(v);
			parentActivity.showTabs();
		} else {
			parentActivity.hideTabs();
		}
	}
}
