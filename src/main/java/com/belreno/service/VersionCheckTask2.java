/*
 * Queries an update server by HTTP POST with the account number and current version code, parses
 * the JSON reply into a ConfigEntry, and publishes a VersionCheckResult to ServiceManager's
 * download dispatcher. performTask stores the parsed entry in the versionInfo field, and
 * hasNewVersion reads that field, so it is only meaningful after the assignment. Every failure is
 * caught inside performTask and publishes nothing.
 */
package com.belreno.service;

import android.content.Context;

import com.belreno.mobile.R;
import com.belreno.model.ConfigEntry;
import com.belreno.model.UserAccount;
import com.belreno.utils.AppUtils;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.WordMasker;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VersionCheckTask2 extends BackgroundTask
{
	private ConfigEntry versionInfo = null;
	private final Logger logger2 = LoggerFactory.getLogger("SERVI");

	private Context context;
	private InputStream inputStream = null;

	public VersionCheckTask2(Context context)
	{
		super("VersionCheckTask");

		this.context = context;
	}

	@Override
	public void performTask()
	{
		try
		{
			UserAccount user = UserAccount.getInstance();

			// The query is built by plain concatenation without URL encoding. For example, account
			// 1001 and version code 57 give the suffix rtxnum=1001&curver=57&sysver=0.
			String url = ServerConfig.getAndroidCheckVersionUrl() + "rtxnum="
					+ user.getRtxNumber() + "&curver="
					+ AppUtils.getVersionCode() + "&sysver=0";

			HttpClient httpclient = new DefaultHttpClient();
			// Only the connection timeout of 3000 ms is set here; reading the response has no
			// timeout from this code.
			HttpConnectionParams.setConnectionTimeout(httpclient.getParams(),
					3000);
			HttpResponse response = httpclient.execute(new HttpPost(url));

			HttpEntity entity = response.getEntity();
			if (entity != null)
			{
				String resultTxt = EntityUtils.toString(entity, "UTF-8");

				// An empty body clears versionInfo and publishes no result.
				if (WordMasker.isEmpty(resultTxt))
				{
					versionInfo = null;
				}
				else
				{
					versionInfo = parseVersionInfo(resultTxt);

					VersionCheckResult result = new VersionCheckResult();
					result.setMessage("");

					// parseVersionInfo never returns null, so on this path hasNewVersion is always
					// true and the release notes message is always built.
					result.setNewVersion(hasNewVersion());
					if (result.isNewVersion())
					{

						String content = versionInfo.getName();
						result.setMessage(context
								.getString(R.string.str_version)
								+ versionInfo.getFlags() + "\r\n\r\n" + content);

					}

					// For version 42, the apk name becomes 42.apk and the download address becomes
					// the parsed url followed by ?version=42.
					result.setApkName(String.valueOf(versionInfo.getFlags())
							+ ".apk");
					result.setDownloadUrl(versionInfo.getValue() + "?version="
							+ versionInfo.getFlags());

					ServiceManager.getInstance().getDownloadManager()
							.notifyListeners(result);
				}
			}

		}
		catch (Exception e)
		{
			// Any network, encoding or runtime failure is printed and dropped, and no result
			// reaches the listeners.
			e.printStackTrace();
		}
	}

	/**
	 * A JSONException stops parsing at the failing key: fields read before it keep their values,
	 * later ones stay at their defaults, and the entry is still returned.
	 */
	private ConfigEntry parseVersionInfo(String result)
	{
		ConfigEntry configInfo = new ConfigEntry();
		try
		{
			JSONObject jsonObj = new JSONObject(result);
			configInfo.setFlags(jsonObj.getInt("version"));
			configInfo.setValue(jsonObj.getString("url"));
			configInfo.setName(jsonObj.getString("whatsnew"));
			configInfo.setKey(jsonObj.getString("md5"));
			configInfo.setDescription(jsonObj.getString("mode"));
			configInfo.setSize(jsonObj.getLong("size"));
		}
		catch (JSONException e)
		{
			logger2.error("JSONException", e);
		}
		return configInfo;
	}

	private boolean hasNewVersion()
	{
		if (versionInfo != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
