/*
 * Opens the collected item's file in another app. The MIME type comes from the file name, and the
 * view intent is started only if canHandleIntent finds a handler; otherwise a message says opening
 * failed because the system does not support this file type.
 */
package com.belreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belreno.utils.AppUtils;
import com.belreno.utils.FileUtils;

import java.io.File;

class OpenFileClickListener implements View.OnClickListener {
	final CollectDetailActivity activity;

	OpenFileClickListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		File file = new File(activity.collectItem.getFilePath());
		String mimeType = AppUtils.getMimeType(file.getName());
		Intent openIntent = new Intent(Intent.ACTION_VIEW);
		openIntent.setDataAndType(Uri.fromFile(file), mimeType);
		if (CollectDetailActivity.canHandleIntent(activity, openIntent))
			activity.startActivity(openIntent);
		else
			activity.showMessage("打开失败，系统不支持此类型文件！");
	}
}
