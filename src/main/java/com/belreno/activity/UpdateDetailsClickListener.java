/*
 * Shows the update confirmation dialog. The message is the version label followed by the version
 * number, a blank line and the whatsnew text, and the dialog has download and cancel handlers.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.mobile.R;

class UpdateDetailsClickListener implements View.OnClickListener {
	final CheckUpdateTask listener;

	UpdateDetailsClickListener(CheckUpdateTask listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// This relies on updateInfo being non-null, which CheckUpdateTask ensures by attaching
		// this listener only in that case.
		String whatsnew = listener.activity.updateInfo.getName();
		String verstring = listener.activity.getString(R.string.str_version);
		int version = listener.activity.updateInfo.getFlags();
		listener.activity.buildDialog(verstring + version + "\r\n\r\n" + whatsnew, new DownloadConfirmListener(this), listener.activity.cancelListener).setTitle(listener.activity.getString(R.string.str_find_new_version) + listener.activity.getString(R.string.str_update_confirm)).create().show();
	}
}
