/*
 * Compares the installed version with one fetched over HTTP and broadcasts the outcome to the
 * download manager's listeners. performTask builds the local VersionInfo from resources and parses
 * the remote JSON. Only when the remote code is higher does it fetch update notes for the message.
 * Network and parse failures are logged, not thrown.
 */
package com.belreno.service;

import android.content.Context;

import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;
import com.belreno.utils.ServerConfig;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VersionCheckTask extends BackgroundTask {
	private final Logger logger = LoggerFactory.getLogger("SERVI");

	public VersionCheckTask(Context context) {
		super("VersionCheckTask");
		this.context = context;
	}

	private VersionInfo remoteVersion = null;
	private VersionInfo localVersion = null;
	private Context context;
	@Override
	public void performTask() {	
		// The local info is always built, so only a missing remote version leads to the else
		// branch.
		localVersion = buildLocalVersion();
		remoteVersion = fetchRemoteVersion();
		VersionCheckResult versionInfo = new VersionCheckResult();
		versionInfo.setMessage("");
		if(localVersion != null && remoteVersion != null){
			versionInfo.setNewVersion(isRemoteNewer());
			if(versionInfo.isNewVersion()){
				String message = readUpdateMessage();
				// The message is the str_version text, the remote name, a blank line, then the
				// notes, which are empty if that request failed.
				versionInfo.setMessage(context.getString(R.string.str_version) + remoteVersion.verName + "\r\n\r\n" + message);
			}
			// Name and download address come from the remote info even when it isn't newer.
			versionInfo.setApkName(remoteVersion.apkName);
			versionInfo.setDownloadUrl(remoteVersion.downUrl);
		}else {
			versionInfo.setNewVersion(false);
			// Reached when the remote response had no brackets; the download address stays null.
			versionInfo.setApkName(localVersion.apkName);
		}
		ServiceManager.getInstance().getDownloadManager().notifyListeners(versionInfo);
	}

	private String readUpdateMessage(){
		try {
			return httpGet(ServerConfig.getInstance().getUpdateUrl());
		} catch (IOException e) {
			logger.error("IOException",e);
		}
		return "";
	}

	/**
	 * Strictly greater, so equal codes mean no update; a remote whose JSON failed to parse keeps
	 * verCode 0.
	 */
	private boolean isRemoteNewer() {
		return remoteVersion.verCode > localVersion.verCode;
	}

	private VersionInfo buildLocalVersion() {
		VersionInfo info = new VersionInfo(this);
		info.verCode = AppUtils.getVersionCode();
		info.verName = context.getString(R.string.app_version_name);
		info.apkName = context.getString(R.string.app_apk_name);
		return info;
	}

	private VersionInfo fetchRemoteVersion() {
		VersionInfo info = new VersionInfo(this);
		try {
			String jsonString = httpGet(ServerConfig.getInstance().getVersionUrl());
			// An empty body skips trimming; an empty or malformed string then fails in JSONArray,
			// which leaves the info with default fields.
			if(jsonString.length()>0){
				// Keeps the text from the first '[' to the last ']' inclusive, so 'cb([{...}]);'
				// becomes '[{...}]'; with no bracket the method returns null.
				int start = jsonString.indexOf("[");
				int end = jsonString.lastIndexOf("]");
				if(start == -1 || end == -1){
					return null;
				}else{
					jsonString = jsonString.substring(start,end + 1);
				}
			}

			JSONArray array = new JSONArray(jsonString);
			if (array.length() > 0) {
				// Only the first element is read; an empty array leaves the defaults.
				JSONObject object = array.getJSONObject(0);
				info.verName = object.getString("verName");
				info.verCode = object.getInt("verCode");
				info.apkName = object.getString("apkname");
				info.downUrl = object.getString("downUrl");
			}
		} catch (IOException e) {
			logger.error("IOException", e);
		} catch (JSONException e) {
			logger.error("JSONException", e);
		}
		return info;
	}
	/**
	 * Returns the body decoded as UTF-8 on a 200 response and an empty string otherwise; the
	 * connect timeout is 3 s, the read timeout 5 s, and I/O errors propagate.
	 */
	private String httpGet(String url) throws IOException {
		StringBuilder version = new StringBuilder();
		HttpClient httpclient = new DefaultHttpClient();
		HttpParams httpParams = httpclient.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);

		HttpGet httpget = new HttpGet(url);
		HttpResponse response = httpclient.execute(httpget);
		// Get hold of the response entity
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			// 获得返回的网页内容
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				version.append(EntityUtils.toString(entity, HTTP.UTF_8));
			}
		}
		return version.toString();
	}
}
