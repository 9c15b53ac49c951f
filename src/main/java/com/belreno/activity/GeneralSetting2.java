/*
 * Settings screen built from a layout of switches: each switch is set from the GeneralSettings
 * singleton and then given its own listener, and two rows open further screens through click
 * listeners. Stored values are read once in onCreate, so changes made elsewhere while this screen
 * is open show only after it is recreated.
 */
package com.belreno.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import com.belreno.mobile.R;
import com.belreno.model.GeneralSettings;
import com.belreno.utils.AppUtils;

import de.ankri.views.Switch;

/**
 * General settings: switches for the name on the desktop icon, no-disturb, the running
 * notification and wifi, each saved by its listener's task, and rows that open the password and
 * clear-messages screens.
 */
public class GeneralSetting2 extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general_setting);
		AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_general_setting);

		GeneralSettings settings = GeneralSettings.getInstance();
		bindSwitch(R.id.switchName, settings.isNamePreferred(), new BoolSettingSwitchListener(this));
		bindSwitch(R.id.switchNoDisturb, settings.isNoDisturbPreferred(), new NoDisturbSwitchListener(this));
		bindSwitch(R.id.switchRunning, settings.isRunningPreferred(), new RunningSwitchListener(this));
		bindSwitch(R.id.switchWifi, settings.isWifiPreferred(), new SettingSwitchListener(this));
		findViewById(R.id.alter_psw_layout).setOnClickListener(new AlterPswClickListener(this));
		findViewById(R.id.clear_msg_layout).setOnClickListener(new ClearMsgClickListener(this));
	}

	private void bindSwitch(int id, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
		// The cast needs each id to be a de.ankri Switch in the layout; any other view type fails
		// with ClassCastException.
		Switch view = (Switch) findViewById(id);
		// The stored state is shown before the listener is set, so showing it saves nothing.
		view.setChecked(checked);
		view.setOnCheckedChangeListener(listener);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up finishes the screen; the base class still gets the item.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
