/*
 * Password screen that only sets its action bar title and sets no content layout of its own; the
 * Up arrow closes it.
 */
package com.belreno.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;

/**
 * The password change screen, opened from the general settings. The code goes no further than
 * the screen: the server protocol has no password change message.
 */
public class AlterPswActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.setActionBarTitle(getSupportActionBar(), R.string.str_alter_psw);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up finishes the screen, and the item still goes to the base class, whose return value is
		// passed back.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
