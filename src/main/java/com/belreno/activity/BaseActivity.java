package com.belreno.activity;

import android.support.v7.app.ActionBarActivity;

/**
 * Common base of the app's screens: an appcompat activity, so each screen has the support action
 * bar and the support fragment manager.
 */
public class BaseActivity extends ActionBarActivity {
}
