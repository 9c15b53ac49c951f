/*
 * One-button screen whose click runs the whole exit path of the guide.
 */
package com.belreno.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belreno.mobile.R;

/**
 * First-run guide. Leaving it records that the guide was seen (first_pref/isFirstIn, which
 * SplashTask reads) and opens the login screen.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		findViewById(R.id.guide_start).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// commit writes synchronously, so the flag is stored before the next screen starts; finish
		// keeps the guide out of the back stack.
		getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
}
