/*
 * Opens the general settings screen, GeneralSetting2, when its row is tapped. The start goes
 * through the fragment rather than its activity.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.activity.GeneralSetting2;

class GeneralSettingClickListener implements OnClickListener {
	final SettingFragment fragment;
	GeneralSettingClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View vItem) {
		Intent intent = new Intent(fragment.getActivity(), GeneralSetting2.class);  
		fragment.startActivity(intent);
	}
}
