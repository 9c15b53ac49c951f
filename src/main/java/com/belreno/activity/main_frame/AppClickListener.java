/*
 * Opens the app screen when the app row is tapped. It starts AppActivity from the activity hosting
 * the settings fragment.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.activity.AppActivity;

class AppClickListener implements OnClickListener {
	final SettingFragment fragment;
	AppClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		// This row is shown only while RobotConfigManager reports extra robots;
		// SettingFragment.onResume toggles its visibility.
		Intent intent = new Intent(fragment.getActivity(), AppActivity.class);
		fragment.getActivity().startActivity(intent);
	}
}
