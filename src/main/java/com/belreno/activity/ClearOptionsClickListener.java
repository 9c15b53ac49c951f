/*
 * Opens a dialog listing the R.array.clear_options entries; the listener passed in receives the
 * tapped index and reaches the activity through this object's activity field.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.view.View;

import com.belreno.mobile.R;

class ClearOptionsClickListener implements View.OnClickListener {
	final ClearMsgActivity activity;

	ClearOptionsClickListener(ClearMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setItems(R.array.clear_options, new ClearOptionDialogListener(this)).create().show();
	}
}
