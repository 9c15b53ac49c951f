/*
 * Asks the server whether an update exists and shows the answer on the AboutActivity screen. The
 * background step posts the account number and the current version code, then parses the JSON
 * reply into a ConfigEntry held in activity.updateInfo. onPostExecute dismisses any progress
 * dialog and shows either the no-new-version text or the version and download views. updateInfo is
 * the only link between the two steps: it is written on the worker thread and read on the UI
 * thread after the worker returns.
 */
package com.belreno.activity;

import android.os.AsyncTask;
import android.view.View;

import com.belreno.mobile.R;
import com.belreno.model.ConfigEntry;
import com.belreno.model.UserAccount;
import com.belreno.utils.AppUtils;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.WordMasker;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdateTask extends AsyncTask<Void, Void, Void> {
	final AboutActivity activity;
    
	public CheckUpdateTask(AboutActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	protected Void doInBackground(Void... params) {
		return checkVersion(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		updateViews(result);
	}
	
	protected Void checkVersion(Void... params) {
		try {
			UserAccount model = UserAccount.getInstance();
			long rtxNumber = model.getRtxNumber();

			String url = ServerConfig.getAndroidCheckVersionUrl();
			// Parameters go in the query string of the POST and are appended straight to the
			// configured URL; sysver is always 0.
			url += "rtxnum=" + rtxNumber + "&curver=" + AppUtils.getVersionCode() + "&sysver=" + 0;

			HttpClient client = new DefaultHttpClient();
			// If the connection takes more than 3 seconds to open, execution drops into the catch
			// block below and updateInfo keeps its previous value.
			HttpConnectionParams.setConnectionTimeout(client.getParams(), 3 * 1000);
			HttpPost post = new HttpPost(url);

			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				String html = EntityUtils.toString(entity, "UTF-8");
                if( WordMasker.isEmpty(html) ) {
                	activity.updateInfo = null;
                } else {
                	activity.updateInfo = parseUpdateInfo(html);
                }

				// A non-200 status throws away whatever was parsed, so only a successful response
				// can report an update.
				if (response.getStatusLine().getStatusCode() != 200) {
					activity.updateInfo = null;
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			activity.logger.error("CheckUpdateTask:" + exception.getMessage());
		}

		return null;
	}

	/**
	 * Maps the reply's keys onto ConfigEntry fields: version to flags, url to value, whatsnew to
	 * name, md5 to key, mode to description, and size to size. If a key is missing or has the
	 * wrong type, parsing stops there and the entry is returned with only the earlier fields set.
	 */
	private ConfigEntry parseUpdateInfo(String content) {
		ConfigEntry updateInfo = new ConfigEntry();
		try {
			JSONObject json = new JSONObject(content);
			updateInfo.setFlags(json.getInt("version"));
			updateInfo.setValue(json.getString("url"));
			updateInfo.setName(json.getString("whatsnew"));
			updateInfo.setKey(json.getString("md5"));
			updateInfo.setDescription(json.getString("mode"));
			updateInfo.setSize(json.getLong("size"));
		} catch (JSONException e) {
			activity.logger.error("JSONException", e);
		}
		return updateInfo;
	}
	
	/**
	 * Only whether updateInfo is present decides this; no version number is compared here.
	 */
	private boolean hasNewVersion() {
		return activity.updateInfo != null;
	}
	
	protected void updateViews(Void result) {
		if( activity.progressDialog != null ) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		
		if(!hasNewVersion()) {
			activity.noVersionView.setText(R.string.str_no_new_version);
			activity.noVersionView.setVisibility(View.VISIBLE);
			
			activity.versionInfoView.setVisibility(View.GONE);
			activity.downloadView.setVisibility(View.GONE);
			activity.updateButton.setOnClickListener(null);
		} else {
			activity.versionInfoView.setVisibility(View.VISIBLE);
			activity.downloadView.setVisibility(View.VISIBLE);
			
			activity.noVersionView.setVisibility(View.GONE);

			activity.updateButton.setOnClickListener(new UpdateDetailsClickListener(this));
		}
	}
}
