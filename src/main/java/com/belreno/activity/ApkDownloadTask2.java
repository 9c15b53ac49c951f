/*
 * Downloads the update package in the background for UpdateActivity and then offers to install it.
 * doWork sends a GET to owner.downloadUrl and, on a 200 reply, streams the body into
 * owner.apkFileName under the root path from FileUtils. It records the outcome in success, the one
 * piece of state carried from doWork to onDone. onDone reads that flag, dismisses the owner's
 * progress dialog, and shows either a failure alert or an install prompt backed by
 * InstallClickListener.
 */
package com.belreno.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belreno.mobile.R;
import com.belreno.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadTask2 extends BackgroundTask {

	/**
	 * The activity that supplies the URL, file name, logger, dialogs and cancel listener;
	 * InstallClickListener also reaches the activity through this field.
	 */
	final UpdateActivity owner;
	


	ApkDownloadTask2(UpdateActivity owner) {
		this.owner = owner;
	}



	//
	// 内部数据
	//
	
	/**
	 * 指示升级包已下载且准备好安装。
	 */
	private boolean success = false;

	/**
	 * Shared with InstallClickListener, so the directory written here is the same one handed to
	 * the installer.
	 */
	final String getDownloadDir() {
		return FileUtils.getRootPath();
	}
	
	
	//
	// 后台线程任务
	//
	
	@Override
	protected void doWork() {
		// Cleared first so that every exception path below leaves the flag false.
		success = false;

		HttpClient client = new DefaultHttpClient();
		String url = owner.downloadUrl;
		HttpGet get = new HttpGet(url);

		try {
			HttpResponse response = client.execute(get);
			// Any status other than 200, redirects included, counts as failure and the body is not
			// read.
			if (response.getStatusLine().getStatusCode() != 200) {
				// 返回应答不正常，直接丢弃
				success = false;
			} else {
				// 读取安装包内容并写入指定目录
				InputStream in = response.getEntity().getContent();
				FileOutputStream out = null;
				if (in != null) {
					// 写入下载目录下的安装包文件
					File file = new File(getDownloadDir(), owner.apkFileName);
					out = new FileOutputStream(file);

					int len = 0;
					// Copies in 1024-byte chunks until read returns -1; each write uses only len
					// bytes, so a short last chunk adds no leftover buffer bytes.
					byte[] buf = new byte[1024];

					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
					}
					out.flush();
				}
				if (null != out)
					out.close();

				try {
					//更改文件权限
					String commond = "chmod 604 "+getDownloadDir()+owner.apkFileName;
					// Mode 604 makes the written file readable by other users; a failure here is
					// only logged and does not change success.
					Runtime.getRuntime().exec(commond);
				} catch (IOException e) {
					owner.logger.error("chmod",e);
				}
				
				// Reached only after the copy and close have finished without an IOException.
				success = true;
			}
		} catch (ClientProtocolException e) {
			// Both exception kinds leave success false, so onDone shows the failure alert.
			owner.logger.error("ClientProtocolException", e);
			success = false;
		} catch (IOException e) {
			owner.logger.error("IOException", e);
			success = false;
		}
	}

	
	@Override
	protected void onDone() {
		// 隐藏等待对话框
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
		}
		
		// 根据下载结果进行提示
		if (!success) {
			String message = owner.getString(R.string.str_download_failed);
			AlertDialog.Builder builder = owner.buildDialog(message,
					owner.cancelListener);
			builder.create().show();
		} else {
			// The positive button gets an InstallClickListener built on this task, because it
			// needs getDownloadDir to find the file.
			String message = owner.getString(R.string.str_install_confirm);
			DialogInterface.OnClickListener installListener = 
			        new InstallClickListener(this);
			AlertDialog.Builder builder = owner.buildDialogWithNegative(message,
					installListener, owner.cancelListener);
			builder.create().show();
		}
	}
}
