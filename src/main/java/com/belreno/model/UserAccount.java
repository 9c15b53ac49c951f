/*
 * Holds the signed-in user's account as one process-wide object: rtx number, user name, password,
 * validity flag, an opaque session, per-feature send permissions with size limits, file-server and
 * config lists, and contact names. getInstance loads the stored fields the first time.
 * saveToPreferences, reached through save, writes the credential fields and appVersion back. The
 * three send flags are written instead by PrivateSettingsSaver on its own thread after
 * loadConfigItems updates them. setFileServers also passes the first file server's host and port
 * to ServerConfig as the proxy.
 */
package com.belreno.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.ConfigItem;
import com.belreno.mobile.protocol.LoginEntry;
import com.belreno.mobile.protocol.ServerAddress;
import com.belreno.mobile.protocol.ServerType;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.WordMasker;

import java.util.List;

public final class UserAccount {
	private int rtxNumber = 0;
	private String userName = "";
	private String password = "";
	private boolean valid = false;
	/**
	 * Opaque to this class. ServiceEntry formats it with %s into service URLs, so its toString
	 * ends up in the query string.
	 */
	private Object session;
	/**
	 * Package-private so PrivateSettingsSaver can read them. They are boxed, but every assignment
	 * in this class gives a non-null value.
	 */
	Boolean sendFile = false;
	Boolean sendAudio = false;
	Boolean sendImage = false;
	/**
	 * Each limit stays zero until loadConfigItems supplies a value.
	 */
	private int sendFileLimit = 0;
	private int sendAudioLimit = 0;
	private int sendImageLimit = 0;
	private List<LoginEntry> fileServers;
	private List<ConfigItem> configItems;
	/**
	 * Null until set. clearContactNames makes it null again, so callers of getContactNames must
	 * handle null.
	 */
	private List<String> contactNames;
	private long lastSync;
	private int appVersion = 0;

	private static UserAccount instance = null;

	/**
	 * Loads once from "com.belreno.private"; send limits, server lists, session and lastSync are not
	 * stored there, so they start at defaults after a restart.
	 */
	public static UserAccount getInstance() {
		if (instance != null) {
			return instance;
		}
		synchronized (UserAccount.class) {
			if (instance != null) {
				return instance;
			}
			// filled before it is published, so no other thread sees an account not yet read
			UserAccount account = new UserAccount();
			if (App.appContext != null) {
				SharedPreferences settings = App.appContext
						.getSharedPreferences("com.belreno.private",
								Context.MODE_PRIVATE);
				// 获取用户的配置结果，未设置过时取资源文件中的账号作为默认值
                String rtxNumberStr = App.appContext.getResources().getString(R.string.rtxAccount);
                int defRtxNumber =  0;
                // The resource text sets the default rtx number: an empty string gives 0 and
                // "1234" gives 1234. A non-numeric string makes Integer.valueOf throw
                // NumberFormatException before instance is assigned, so the next call tries the
                // whole load again.
                if(rtxNumberStr.length() > 0){
                    defRtxNumber = Integer.valueOf(rtxNumberStr);
                }
                // A stored rtxNumber takes precedence over the resource default.
                account.rtxNumber = settings.getInt("rtxNumber", defRtxNumber);
				account.userName = settings.getString("userName", "");
				account.password = settings.getString("password", "");
				account.valid = settings.getBoolean("isValid", false);
				account.sendFile = settings.getBoolean("sendfile", false);
				account.sendAudio = settings.getBoolean("sendaudio", false);
				account.sendImage = settings.getBoolean("sendimage", false);
				account.appVersion = 
						settings.getInt("appversion", 0);
						
			}
			instance = account;
			return instance;
		}
	}
	
	public void setLastSync(long lastSync) {
		this.lastSync = lastSync;
	}
	
	public long getLastSync() {
		return this.lastSync;
	}
	
	public List<String> getContactNames() {
		return contactNames;
	}
	
	public void setContactNames(List<String> names) {
		contactNames = names;
	}
	
	public void clearContactNames() {
		contactNames = null;
	}

	public void setFileServers(List<LoginEntry> fileServers) {
		// Null or empty lists are ignored, and the previous list and proxy stay in place.
		if (fileServers == null) {
			return;
		}
		if (fileServers.size() <= 0) {
			return;
		}
		this.fileServers = fileServers;
		// Only the first entry is inspected. If it is not a FILE_SERVER, the list is still stored
		// but the proxy is left as it was. Host h with port 8080 sets the proxy to h and "8080".
		LoginEntry entry = fileServers.get(0);
		if (entry.getType() == ServerType.FILE_SERVER) {
			ServerAddress host = entry.getAddress();
			ServerConfig.setProxy(host.getHost(),
					String.valueOf(host.getPort()));
		}
	}

	public Boolean getSendFile() {
		return sendFile;
	}

	public Boolean getSendAudio() {
		return sendAudio;
	}

	public Boolean getSendImage() {
		return sendImage;
	}

	public int getSendFileLimit() {
		return sendFileLimit;
	}

	public int getSendAudioLimit() {
		return sendAudioLimit;
	}

	public int getSendImageLimit() {
		return sendImageLimit;
	}

	/**
	 * 读取列表的用户权限配置信息
	 *
	 * @param configItems
	 *            配置列表
	 */
	public void loadConfigItems(List<ConfigItem> configItems) {
		// Null or empty input changes nothing and starts no save.
		if (configItems == null || configItems.isEmpty()) {
			return;
		}
		this.configItems = configItems;
		Boolean isEnabled;
		int maxSize;
		for (ConfigItem item : configItems) {
			// A feature is enabled only when both the policy check and a weight of exactly 1 hold.
			// The limit comes from getDuration whatever the result.
			isEnabled = item.getPolicy().a() == 2 && item.getWeight() == 1;
			maxSize = item.getDuration();
			// Names match exactly and case-sensitively. Unknown names are skipped, and a later
			// item with the same name overrides an earlier one.
			if (item.getName().equals("sendfile")) {
				this.sendFile = isEnabled;
				this.sendFileLimit = maxSize;
			} else if (item.getName().equals("sendaudio")) {
				this.sendAudio = isEnabled;
				this.sendAudioLimit = maxSize;
			} else if (item.getName().equals("sendimage")) {
				this.sendImage = isEnabled;
				this.sendImageLimit = maxSize;
			}
		}
		// The thread reads the fields when it runs, so it saves whatever values they hold at that
		// moment.
		new PrivateSettingsSaver(this).start();
	}


	public void save() {
		UserAccount.getInstance().saveToPreferences();
	}

	/**
	 * Copies identity, credentials, validity and session only. Send flags, limits, server and
	 * config lists, contact names, lastSync and appVersion keep this object's values. Copying from
	 * itself returns at once.
	 */
	public void copyFrom(UserAccount src) {
		if (this == src) {
			return;
		}
		rtxNumber = src.rtxNumber;
		userName = src.userName;
		password = src.password;
		valid = src.valid;
		session = src.session;
	}

	public boolean isSameUserName(String value) {
		// Exact, case-sensitive comparison, unlike matchesCredentials. A null value throws
		// NullPointerException.
		return value.equals(userName);
	}

	// 大小写不敏感比较用户名称，大小写敏感比较用户密码
	public boolean matchesCredentials(int rtxNumber, String userName,
			String password) {
		return this.rtxNumber == rtxNumber		
				&& WordMasker.equalsIgnoreCase(this.userName, userName)
				&&WordMasker.equalsCaseSensitive(this.password, password);
	}

	public boolean isSameAccount(UserAccount account) {
		// Session and validity are not part of the comparison.
		return matchesCredentials(account.rtxNumber, account.userName,
				account.password);
	}

	public int getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(int appVersion) {
		this.appVersion = appVersion;
	}

	public int getRtxNumber() {
		return rtxNumber;
	}

	public void setRtxNumber(int rtxNumber) {
		this.rtxNumber = rtxNumber;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		// Trims and lowercases, so " Alice " becomes "alice". A null argument throws
		// NullPointerException.
		this.userName = userName.trim().toLowerCase();
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setSession(Object session) {
		this.session = session;
	}

	public Object getSession() {
		return session;
	}

	/**
	 * Writes rtxNumber, userName, password, isValid and appversion under the same keys getInstance
	 * reads, with a synchronous commit. Without a context nothing is written.
	 */
	private void saveToPreferences() {
		if (App.appContext != null) {
			SharedPreferences settings = App.appContext
					.getSharedPreferences("com.belreno.private",
							Context.MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.putInt("rtxNumber", rtxNumber);
			editor.putString("userName", userName);
			editor.putString("password", password);
			editor.putBoolean("isValid", valid);
			editor.putInt("appversion", appVersion);
			editor.commit();
		}
	}

}
