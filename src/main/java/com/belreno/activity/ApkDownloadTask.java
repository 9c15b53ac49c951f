/*
 * Downloads an update APK in an AsyncTask and then asks the user whether to install it.
 * doInBackground calls downloadApk, which requests the update URL with the version appended,
 * streams the response body into the app's files directory and records the outcome in
 * downloadSucceeded. onPostExecute then passes control to showResultDialog. That method dismisses
 * the activity's progress dialog and shows either a failure dialog or an install prompt whose
 * listener gets this task.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.mobile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadTask extends AsyncTask{
	final CheckUpdateTask listener;
	String apkFileName;
    private boolean downloadSucceeded =false;
    
    ApkDownloadTask(CheckUpdateTask listener)
    {
    	this.listener = listener;
    	// Fixed at construction, so the download and the install listener use the same
    	// getFilePath() + apkFileName; flags "42" gives "42.apk", and the same flags value goes
    	// into the version query.
    	apkFileName = listener.activity.updateInfo.getFlags() + ".apk";
		
    }
	@Override
	protected void onPostExecute(Object result)
	{
		showResultDialog((Void)result);
	}
	String getFilePath()
	{
		return listener.activity.getFilesDir().getAbsolutePath() + File.separatorChar;
	}
	protected Void downloadApk(Void... arg0)
	{
		downloadSucceeded = false;

		HttpClient client = new DefaultHttpClient();
		HttpGet get;
		get = new HttpGet(listener.activity.updateInfo.getValue() + "?version=" + listener.activity.updateInfo.getFlags());
		try
		{
			HttpResponse response = client.execute(get);
			// Any status other than 200 returns early with downloadSucceeded still false, so
			// showResultDialog shows the failure dialog.
			if(response.getStatusLine().getStatusCode() != 200)
				return null;
			InputStream inputStream = response.getEntity().getContent();

			FileOutputStream outputStream = null;
			if(inputStream != null)
			{
				File file = new File(getFilePath(), apkFileName);
				outputStream = new FileOutputStream(file);

				byte[] buffer = new byte[1024];
				int length = 0;
				while((length = inputStream.read(buffer)) != -1)
				{
					outputStream.write(buffer, 0, length);
				}
				outputStream.flush();
			}
			if(outputStream != null)
			{
				outputStream.close();
			}
			try
			{
				// Mode 604 gives the owner read/write and others read access to the file in the
				// private files directory; a chmod failure is only logged and does not fail the
				// download.
				String[] cmd = {"chmod", "604", getFilePath() + apkFileName};
				Runtime.getRuntime().exec(cmd);
			}
			catch(IOException e)
			{
				listener.activity.logger.error("chmod", e);
			}
			// Set only after the request and the copy finish without a ClientProtocolException or
			// IOException.
			downloadSucceeded = true;
		}
		catch(ClientProtocolException e)
		{
			listener.activity.logger.error("ClientProtocolException", e);
			downloadSucceeded = false;
		}
		catch(IOException e)
		{
			listener.activity.logger.error("IOException", e);
			downloadSucceeded = false;
		}

		return null;
	}
	protected void showResultDialog(Void arg0)
	{
		listener.activity.progressDialog.dismiss();
		if(!downloadSucceeded)
		{
			String msg = listener.activity.getString(R.string.str_download_failed);
			listener.activity.buildDialog(msg, listener.activity.cancelListener).create().show();
		}
		else{
			String msg = listener.activity.getString(R.string.str_install_confirm);
			ApkInstallClickListener installListener = new ApkInstallClickListener(this);
			listener.activity.buildDialog(msg, installListener, listener.activity.cancelListener).create().show();
		}
	}
	@Override
	protected Object doInBackground(Object[] params)
	{
		return downloadApk((Void[])params);
	}
}
