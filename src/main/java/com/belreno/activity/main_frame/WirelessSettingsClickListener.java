/*
 * Click handler that opens the system wireless settings screen.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;

class WirelessSettingsClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	WirelessSettingsClickListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onClick(View view) {
		// If no app handles the action, startActivity throws; the error is logged instead of
		// crashing the app.
		try {
			fragment.startActivity(new Intent(
					android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		} catch (Exception exception) {
			exception.printStackTrace();
			fragment.logger
					.error("Settings.ACTION_WIRELESS_SETTINGS is find no Activity");
		}
	}
}
