/*
 * Opens the about screen when its view is tapped. It starts AboutActivity from, and with the
 * context of, the activity hosting the given settings fragment.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.activity.AboutActivity;

class AboutClickListener implements OnClickListener {
	final SettingFragment fragment;
	AboutClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View vItem) {
		// Both the intent context and the launcher come from getActivity(), so the fragment has to
		// be attached when the tap arrives.
		Intent intent = new Intent(fragment.getActivity(), AboutActivity.class);
		fragment.getActivity().startActivity(intent);
	}

}
