/*
 * Opens the file manager via ActivityNavigator, using the settings tab's host activity, when the
 * folder row is tapped.
 */
package com.belreno.activity.main_frame;

import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.activity.ActivityNavigator;

class FolderClickListener implements OnClickListener {
	final SettingFragment fragment;
	FolderClickListener(SettingFragment fragment){
		this.fragment =fragment;
	}
	@Override
	public void onClick(View vItem) {
		ActivityNavigator.openFileManager(fragment.getActivity());
	}
}
