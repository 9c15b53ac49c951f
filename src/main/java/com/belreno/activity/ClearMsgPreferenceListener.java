/*
 * Preference click handler for GeneralSettingActivity that starts ClearMsgActivity.
 */
package com.belreno.activity;

import android.content.Intent;
import android.preference.Preference;

class ClearMsgPreferenceListener implements Preference.OnPreferenceClickListener {
	final GeneralSettingActivity activity;
	
	ClearMsgPreferenceListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(activity, ClearMsgActivity.class);
		activity.startActivity(intent);
		// Returning false reports the click as not handled, so the Preference framework may still
		// run its own default click behavior.
		return false;
	}
}
