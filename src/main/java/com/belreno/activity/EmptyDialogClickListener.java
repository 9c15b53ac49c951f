/*
 * Dialog click listener with an empty body: a tap runs no code beyond the dialog's own handling.
 */
package com.belreno.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	final CollectDetailActivity activity;

	EmptyDialogClickListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
