/*
 * Keeps the organisation sync state of one account in memory: version, org version, user list
 * version, org id and update time. Each setter also writes its value to a SharedPreferences file
 * named from the server id and user id. The shared instance is replaced whenever getInstance is
 * asked for another account, and the new instance reloads its numbers from that account's file.
 * orgData and gson live only in memory. Without App.appContext, every change stays in memory only.
 */
package com.belreno.mobile.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belreno.mobile.App;
import com.belreno.utils.WordMasker;

public class OrgInfoStore {
	private	String	userId = "";
	private	int	serverId  = 0;
	private	int	version	= 0;
	private	int	orgVersion = 0;
	private	int	userListVersion = 0;
	private	int	reserved = 0;
	private	int	orgId	= 0;
	private	long	orgUpdateTime = 0;
	private	String	prefsName = "";
	private	String	orgData = "";

	private com.google.a.f gson;

	private static OrgInfoStore instance = null;


	private OrgInfoStore(final String userId, final int serverId) {
		this.userId	= userId;
		this.serverId	= serverId;
		// Example: server id 12 and user 'bob' give the file name '12_bob'.
		prefsName	= this.serverId + "_" + this.userId;
		if (App.appContext != null) {
			SharedPreferences	prefs = App.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			// Missing keys read as 0, so an account with no saved file starts with every number at
			// 0.
			version = prefs.getInt("VERSION", 0);
			orgVersion = prefs.getInt("ORG_VERSION", 0);
			userListVersion = prefs.getInt("USER_LIST_VERSION", 0);
			orgId = prefs.getInt("ORG_ID", 0);
			orgUpdateTime = prefs.getLong("ORG_UPDATE_TIME", 0);
		}
	}

	/**
	 * The name is compared once without the lock and again inside it, so two threads asking for
	 * the same new account create it only once. Callers still holding the old instance keep
	 * writing to the old account's file.
	 */
	public static OrgInfoStore getInstance(final String userId, final int serverId) {
		String	newPrefsName = serverId + "_" + userId;
		if (instance == null|| !WordMasker.equalsIgnoreCase(instance.prefsName, newPrefsName))
		{
			synchronized(OrgInfoStore.class)
			{
				if (instance != null && WordMasker.equalsIgnoreCase(instance.prefsName, newPrefsName))
					return instance;
				instance	= new OrgInfoStore(userId, serverId);
			}
		}
		return instance;
	}

	public void setOrgData(String orgData)	{
		this.orgData	= orgData;
	}

	public String getOrgData() {
		return orgData;
	}

	public void setGson(com.google.a.f gson) {
		this.gson = gson;
	}

	public com.google.a.f getGson() {
		return gson;
	}

	public int getVersion() {
		return	version;
	}

	public void setVersion(int ver)	{
		version = ver;
		if (App.appContext != null) {
			Editor	editor = App.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			editor.putInt("VERSION", version);
			// commit writes synchronously on the calling thread before returning.
			editor.commit();
		}
	}
	/**
	 * Zeroes the org version, user list version and org id, in memory and in the file. Version and
	 * update time are left alone. Afterwards a nonzero version no longer matches the org version,
	 * which makes OrgSyncTask download again.
	 */
	public void resetOrgInfo()	{  
		orgVersion = 0;
		userListVersion = 0;
		orgId = 0;
		if (App.appContext != null) {
			Editor	editor = App.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			editor.putInt("ORG_VERSION", orgVersion);
			editor.putInt("USER_LIST_VERSION", userListVersion);
			editor.putInt("ORG_ID", orgId);
			editor.commit();
		}
	}

	public int getOrgVersion() {
		return orgVersion;
	}

	public void setOrgVersion(int ver)	{
		orgVersion = ver;
		if (App.appContext != null) {
			Editor	editor = App.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			editor.putInt("ORG_VERSION", ver);
			editor.commit();
		}
	}

	public int getOrgId() {
		return orgId;
	}

	public void setOrgId(int id)	{
		orgId = id;
		if (App.appContext != null) {
			Editor	editor = App.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			editor.putInt("ORG_ID", id);
			editor.commit();
		}
	}

	public void setUserListVersion(int ver) {
		userListVersion	= ver;
		if (App.appContext != null) {
			Editor	editor = App.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			editor.putInt("USER_LIST_VERSION", ver);
			editor.commit();
		}
	}

	public void setOrgUpdateTime(long time)	{
		orgUpdateTime = time;
		if (App.appContext != null) {
			Editor	editor = App.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			editor.putLong("ORG_UPDATE_TIME", orgUpdateTime);
			editor.commit();
		}
	}

	public long	getOrgUpdateTime()	{
		return orgUpdateTime;
	}

}
