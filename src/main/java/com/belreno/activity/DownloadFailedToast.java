/*
 * Runnable posted by DownloadCallback for unrecognized counts; shows a short toast with the
 * download-failed string on the chat activity.
 */
package com.belreno.activity;

import android.widget.Toast;

import com.belreno.mobile.R;

class DownloadFailedToast implements Runnable{
	private final DownloadCallback parentCallback;
	
	DownloadFailedToast(DownloadCallback parentCallback) {
		this.parentCallback = parentCallback;
	}
	
	@Override
	public void run() {
        Toast.makeText(parentCallback.chatActivity, parentCallback.chatActivity.getString(R.string.str_download_file_failed), Toast.LENGTH_SHORT).show();
	}
	
}
