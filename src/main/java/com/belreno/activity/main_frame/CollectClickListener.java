/*
 * Opens the collection screen when its row is tapped. It builds the intent with the host activity
 * as context.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belreno.activity.CollectActivity;

class CollectClickListener implements OnClickListener {
	final SettingFragment fragment;
	
	CollectClickListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View vItem) {
		Intent intent = new Intent(fragment.getActivity(), CollectActivity.class);  
		// Launched through the fragment's own startActivity, unlike the about and app listeners,
		// which go through the activity.
		fragment.startActivity(intent);
	}
}
