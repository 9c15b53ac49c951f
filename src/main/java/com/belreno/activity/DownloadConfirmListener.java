/*
 * Confirms an update download. It closes the prompt, shows an indeterminate progress dialog on the
 * activity reached through parent.listener, then starts ApkDownloadTask with that same listener.
 */
package com.belreno.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.belreno.mobile.R;

class DownloadConfirmListener implements DialogInterface.OnClickListener
{
	final UpdateDetailsClickListener parent;
	
	DownloadConfirmListener(UpdateDetailsClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();

		String title = parent.listener.activity.getString(R.string.str_waiting);
		String msg = parent.listener.activity.getString(R.string.str_is_downloading);
		
		// The dialog is kept in the activity's field rather than a local, so it stays reachable
		// after this handler returns; the final true makes it indeterminate.
		parent.listener.activity.progressDialog = ProgressDialog.show(parent.listener.activity, title, msg, true);
		
		// 启动apk下载任务
		new ApkDownloadTask(parent.listener).execute(new Void[] { null, null, null });
	}
}
