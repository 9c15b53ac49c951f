/*
 * Holds the server addresses the app talks to in static state and builds request URLs from them.
 * The server IP and port are persisted in the com.belreno.private preferences. setServerIp or
 * getServerIp must run before the URL getters, which read the serverIp field directly. Every
 * per-server getter prefers a proxy set through setProxy, then picks an endpoint by serverMode,
 * then adds port 5080 unless the host contains .vendor.example. Constructing the instance rewrites
 * the public update URLs according to the package name.
 */
package com.belreno.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belreno.mobile.App;
import com.belreno.mobile.R;

public class ServerConfig {
	private static String serverIp = "";
	private static int defaultPort = 5000;
	private static int port = defaultPort;
	public static boolean enabled = false;
	/**
	 * Read from a resource when the class loads, so App.appContext must already be set before any
	 * member of this class is touched.
	 */
	private static String account = App.appContext.getString(R.string.rtxAccount);
	public static String versionCheckUrl = "http://m.vendor.example/latest/" + account.trim() + "/androidver.txt";
	public static String updateInfoUrl = "http://m.vendor.example/latest/" + account.trim() + "/androidupdate.txt";
	public static String baseUrl = "http://m.vendor.example/b/" + account.trim() + "/";
	/**
	 * These strings are built once at class load from the empty serverIp, so they hold no host,
	 * and setServerIp does not rebuild them.
	 */
	public static String ipVersionUrl = "http://" + serverIp + ":4000/i/ver.txt";
	public static String ipUpdateUrl = "http://" + serverIp + ":4000/i/update.txt";
	public static String ipBaseUrl = "http://" + serverIp + ":4000/i/";
	private static String phoneDownloadUrl = "http://" + serverIp + "/wfs/cgi/phonedownload.do?";
	private static String phoneDownloadExUrl = "http://" + serverIp + "/wfs/cgi/phonedownloadEx.do?";
	private static String phoneUploadUrl = "http://" + serverIp + "/wfs/cgi/phoneupload.do?";
	private static String phoneUploadExUrl = "http://" + serverIp + "/wfs/cgi/phoneuploadEx.do?";
	private static String orgDownloadUrl = "http://" + serverIp + "/wfs/cgi/orgdownload.do?";
	private static String downloadOrgUrl = "http://" + serverIp + "/wfs/cgi/downloadorg.do?";
	private static String checkVersionUrl = "http://dns.vendor.example/emoadns/checknewversion.mvc";
	private static String queryAddressUrl = "http://dns.vendor.example/emoadns/v2/queryaddr4mobile.mvc?";
	private static String appsUrl = "http://" + serverIp + "/appserver/getApps.htm?";
	private static String androidCheckVersionUrl = "http://dns.vendor.example/emoadns/androidcheckver.mvc?";
	public static String headImageQueryUrl = "http://192.168.1.222:5080/wfs/cgi/phone/headimgquery.do";
	public static String headImageGetUrl = "http://192.168.1.222:5080/wfs/cgi/phone/headimgget.do?token=";
	private static String proxyHost = "";
	private static String proxyPort = "5080";
	
	
	/** True from login until the connection closes (NetworkClient, message dispatcher). */
	public static boolean online = false;
	/** True while the device has no network at all (NetworkClient.onNetworkChanged). */
	public static boolean initialized=false;
	
	/**
	 * Chooses between endpoint pairs. 0 selects the plain names; any other value, including the
	 * initial -1, selects the alternates such as downloadorg and the Ex variants.
	 */
	private static int serverMode=-1;

	private static ServerConfig instance = null;
	
	/**
	 * Creates the instance on the first call, which also runs the package-name check in the
	 * constructor.
	 */
	public static ServerConfig getInstance() {
		if(instance == null){
			instance = new ServerConfig();
		}
		return instance;
	}
	
	/**
	 * Overwrites the static versionCheckUrl, updateInfoUrl and baseUrl. Two specific package names
	 * get their own hosts, and every other package gets the vendor host with the trimmed account
	 * name, matching the class-load values.
	 */
	public ServerConfig()
	{
		if(App.appContext.getPackageName().equals("com.ceair.muc"))
		{
			versionCheckUrl = "http://apps.customer-a.example/muc/androidver.txt";
			updateInfoUrl = "http://apps.customer-a.example/muc/androidupdate.txt";
			baseUrl = "http://apps.customer-a.example/muc/";
		}
		else if(App.appContext.getPackageName().equals("com.dianping.dpim"))
		{
			versionCheckUrl = "http://im.customer-b.example/help/app/latest/androidver.txt";
			updateInfoUrl = "http://im.customer-b.example/help/app//latest/androidupdate.txt";
			baseUrl = "http://im.customer-b.example/help/app/b/";
		}
		else
		{
			versionCheckUrl = "http://m.vendor.example/latest/" + account.trim() + "/androidver.txt";
			updateInfoUrl = "http://m.vendor.example/latest/" + account.trim() + "/androidupdate.txt";
			baseUrl = "http://m.vendor.example/b/" + account.trim() + "/";
		}
	}
	
	public static void setServerMode(int mode)
	{
		serverMode = mode;
	}
	
	public static String getAndroidCheckVersionUrl() {
		return androidCheckVersionUrl;
	}

	public static String getAppsUrl() {
		// A host under .vendor.example is reached on the default HTTP port; any other host, such
		// as a bare IP, gets :5080.
		if (serverIp.contains(".vendor.example")) {
			return "http://" + serverIp + "/appserver/getApps.htm?";
		} else {
			return "http://" + serverIp + ":5080/appserver/getApps.htm?";
		}
	}

	public static String getQueryAddressUrl() {
		return queryAddressUrl;
	}

	public static String getVersionUrl() {
		return versionCheckUrl;
	}

	public static String getUpdateUrl() {
		return updateInfoUrl;
	}

	/**
	 * Returns 5000 when there is no context or no stored value. A stored 6000 gives 6000, and a
	 * stored non-numeric string makes parseInt throw NumberFormatException.
	 */
	public static int getServerPort() {
		int returnPort = 5000;
		if (App.appContext != null) {
			SharedPreferences preferences = App.appContext
					.getSharedPreferences("com.belreno.private",
							Context.MODE_PRIVATE);
			String port = preferences.getString("SERVERPORT", "5000");
			if (!WordMasker.isEmpty(port)) {
				if(!port.equals("5000"))
					returnPort = Integer.parseInt(port);
			}
		}
		return returnPort;
	}

	/**
	 * Stores the port as text, which getServerPort parses later; commit writes synchronously.
	 */
	public static void saveServerPort(String port) {
		if (App.appContext != null) {
			SharedPreferences preferences = App.appContext
					.getSharedPreferences("com.belreno.private",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("SERVERPORT", port);
			editor.commit();
		}
	}
	/**
	 * Updates the in-memory host used by the URL getters and persists it, so getServerIp restores
	 * it after a restart.
	 */
	public static void setServerIp(String ip) {
		serverIp = ip;
		if (App.appContext != null) {
			SharedPreferences preferences = App.appContext
					.getSharedPreferences("com.belreno.private",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("SERVERIP", ip);
			editor.commit();
		}
	}

	/**
	 * Reads the stored host, falling back to the server string resource. When that value is not
	 * empty it is copied into serverIp and appsUrl, so calling this refreshes the state the URL
	 * getters use.
	 */
	public static String getServerIp() {
		if (App.appContext != null) {
			String serverName = App.appContext.getResources().getString(
					R.string.server);
			SharedPreferences preferences = App.appContext
					.getSharedPreferences("com.belreno.private",
							Context.MODE_PRIVATE);
			String ip = preferences.getString("SERVERIP", serverName);
			if (!WordMasker.isEmpty(ip)) {
				serverIp = ip;
				appsUrl = "http://" + serverIp + ":5080/appserver/getApps.htm?";
			}
		}
		return serverIp;
	}
	
	public static String getHeadImageQueryUrl()
	{
		// The proxy wins only when WordMasker.isEmpty is false for both host and port. proxyPort
		// starts as 5080 but proxyHost starts empty, so no proxy is used until setProxy supplies a
		// host.
		if(!WordMasker.isEmpty(proxyHost)&&!WordMasker.isEmpty(proxyPort))
		{
			if(serverMode == 0)
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/phone/headimgquery.do";
			else
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/phone/headimgquery.do";
		}
		else
		{
			if(serverMode == 0)
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/phone/headimgquery.do";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/phone/headimgquery.do";
				}
			}
			else
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/phone/headimgquery.do";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/phone/headimgquery.do";
				}
			}
		}
	}
	public static String getHeadImageGetUrl()
	{
		// The returned URL ends in token= so parseHeadImages can append the encoded token
		// directly.
		if(!WordMasker.isEmpty(proxyHost)&&!WordMasker.isEmpty(proxyPort))
		{
			if(serverMode == 0)
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/phone/headimgget.do?token=";
			else
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/phone/headimgget.do?token=";
		}
		else
		{
			if(serverMode == 0)
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/phone/headimgget.do?token=";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/phone/headimgget.do?token=";
				}
			}
			else
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/phone/headimgget.do?token=";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/phone/headimgget.do?token=";
				}
			}
		}
	}
	
	public static String getOrgDownloadUrl() {
		if(!WordMasker.isEmpty(proxyHost)&&!WordMasker.isEmpty(proxyPort))
		{
			if(serverMode == 0)
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/orgdownload.do?";
			else
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/downloadorg.do?";
		}
		else
		{
			if(serverMode == 0)
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/orgdownload.do?";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/orgdownload.do?";
				}
			}
			else
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/downloadorg.do?";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/downloadorg.do?";
				}
			}
		}
	}

	/**
	 * Mode 0 selects phonedownload.do and any other mode phonedownloadEx.do; the trailing ? lets
	 * callers append query parameters.
	 */
	public static String getPhoneDownloadUrl() {
		if(!WordMasker.isEmpty(proxyHost)&&!WordMasker.isEmpty(proxyPort))
		{
			if(serverMode == 0)
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/phonedownload.do?";
			else
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/phonedownloadEx.do?";
		}
		else
		{
			if(serverMode == 0)
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/phonedownload.do?";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/phonedownload.do?";
				}
			}
			else
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/phonedownloadEx.do?";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/phonedownloadEx.do?";
				}
			}
		}
	}

	/**
	 * Follows the same mode and host rules as getPhoneDownloadUrl, choosing between phoneupload.do
	 * and phoneuploadEx.do.
	 */
	public static String getPhoneUploadUrl() {
		if(!WordMasker.isEmpty(proxyHost)&&!WordMasker.isEmpty(proxyPort))
		{
			if(serverMode == 0)
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/phoneupload.do?";
			else
				return "http://"+proxyHost+":"+proxyPort+"/wfs/cgi/phoneuploadEx.do?";
		}
		else
		{
			if(serverMode == 0)
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/phoneupload.do?";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/phoneupload.do?";
				}
			}
			else
			{
				if (serverIp.contains(".vendor.example")) 
				{
					return "http://" + serverIp + "/wfs/cgi/phoneuploadEx.do?";
				} 
				else 
				{
					return "http://" + serverIp + ":5080/wfs/cgi/phoneuploadEx.do?";
				}
			}
		}
	}

	/**
	 * Ignores serverMode; without both proxy values it falls back to getAppsUrl and its port rule.
	 */
	public static String getAppServerUrl() {
		if(!WordMasker.isEmpty(proxyHost)&&!WordMasker.isEmpty(proxyPort))
			return "http://"+proxyHost+":"+proxyPort+"/appserver/getApps.htm?";
		else
			return getAppsUrl();
	}
	
	/**
	 * Passing a host or port for which WordMasker.isEmpty holds turns the proxy off again, since
	 * the getters check both.
	 */
	public static void setProxy(String host,String port)
	{
		proxyHost = host;
		proxyPort = port;
	}

}
