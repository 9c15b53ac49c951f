/*
 * Runnable posted by DownloadCallback for count 2; shows a short toast with the network-exception
 * download string on the chat activity.
 */
package com.belreno.activity;

import android.widget.Toast;

import com.belreno.mobile.R;

class NetworkErrorToast implements Runnable {
	private final DownloadCallback parentCallback;
	
	NetworkErrorToast(DownloadCallback parentCallback) {
		this.parentCallback = parentCallback;
	}

	@Override
	public void run() {
        Toast.makeText(parentCallback.chatActivity, parentCallback.chatActivity.getString(R.string.str_download_file_network_exception), Toast.LENGTH_SHORT).show();
	}

}
