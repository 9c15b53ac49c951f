/*
 * Button listener for showErrorDialog whose body does nothing, so pressing the button only lets
 * the dialog close as usual.
 */
package com.belreno.activity.main_frame;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final HomeFragment fragment;

	DismissDialogListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
