/*
 * Preference-based settings screen bound to the shared preferences file
 * com.belreno.general.setting; each toggle gets a change listener and each action row a click
 * listener, with the delete row handled here.
 */
package com.belreno.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.belreno.mobile.R;
import com.belreno.utils.EmojiUtils;

/**
 * The general settings as a preference screen over the same stored values as GeneralSettings:
 * name, no-disturb and running toggles, clear messages, and deleting all conversations.
 */
public class GeneralSettingActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The file name has to be set before the preferences are inflated, or they read and write
		// the default shared preferences instead.
		getPreferenceManager().setSharedPreferencesName("com.belreno.general.setting");
		addPreferencesFromResource(R.xml.general_setting);
		findPreference("name_preferred").setOnPreferenceChangeListener(new NamePreferenceListener(this));
		findPreference("nodisturb_preferred").setOnPreferenceChangeListener(new NoDisturbPreferenceListener(this));
		findPreference("running_preferred").setOnPreferenceChangeListener(new RunningPreferenceListener(this));
		findPreference("clear_msg").setOnPreferenceClickListener(new ClearMsgPreferenceListener(this));
		findPreference("delete_conversation").setOnPreferenceClickListener(this);
	}

	/** The delete-all row asks first; only the confirming button clears the local data. */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		EmojiUtils.createConfirmDialog(this, R.string.str_confirm_del_coversation,
				new DeleteConversationConfirmListener(this), new CancelDialogListener2(this)).create().show();
		// Returning true marks the click as handled, so no default preference action follows.
		return true;
	}
}
