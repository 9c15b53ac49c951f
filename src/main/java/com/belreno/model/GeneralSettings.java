/*
 * Keeps six app-wide general preferences in one lazily created object backed by the private
 * SharedPreferences file "com.belreno.general.setting". getInstance builds the object once and
 * copies stored values over the constructor defaults, and every later call returns that cached
 * object. Setters change only memory. Each preference has its own save method that writes just
 * that one key, so a set must be paired with its save for the change to survive a restart. After
 * the first getInstance, reads never touch storage.
 */
package com.belreno.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belreno.mobile.App;

public class GeneralSettings {
	/**
	 * Once assigned, this is never reset in this class, so stored values are read at most once per
	 * process.
	 */
	private static GeneralSettings instance = null;
	private boolean namePreferred;
	private boolean runningPreferred;
	private boolean noDisturbPreferred;
	private boolean wifiPreferred;
	private boolean clearMsgPreferred;
	private int clearMsgOptions;

	/**
	 * These defaults match the fallback passed to each get call in getInstance, so a missing key
	 * and a missing context give the same values.
	 */
	private GeneralSettings() {
		namePreferred = true;
		runningPreferred = false;
		noDisturbPreferred = true;
		wifiPreferred = true;
		clearMsgPreferred = false;
		clearMsgOptions = 2;
	}

	public static GeneralSettings getInstance() {
		// The first check skips locking once the object exists. The second check inside the lock
		// stops two racing threads from each building and loading an object.
		if (instance != null) {
			return instance;
		}
		synchronized (GeneralSettings.class) {
			if (instance != null) {
				return instance;
			}
			instance = new GeneralSettings();
			// Without a context the defaults are cached for good and stored values are never
			// loaded later, so the context must be set before the first call.
			if (App.appContext != null) {
				SharedPreferences settings = App.appContext
						.getSharedPreferences("com.belreno.general.setting",
								Context.MODE_PRIVATE);
				instance.namePreferred = settings.getBoolean("name_preferred",
						true);
				instance.runningPreferred = settings.getBoolean(
						"running_preferred", false);
				instance.noDisturbPreferred = settings.getBoolean(
						"nodisturb_preferred", true);
				instance.wifiPreferred = settings.getBoolean("wifi_preferred",
						true);
				instance.clearMsgPreferred = settings.getBoolean(
						"clear_msg_preferred", false);
				// The key "clear_msg_opions" is spelled the same in saveClearMsgOptions. Both must
				// change together, or saved options will not be found.
				instance.clearMsgOptions = settings.getInt(
						"clear_msg_opions", 2);
			}
			return instance;
		}
	}

	/**
	 * 保存“桌面图标显示姓名”设置值
	 */
	public void saveNamePreferred() {
		// Without a context nothing is written, and the in-memory value differs from storage until
		// a later save succeeds.
		if (App.appContext != null) {
			SharedPreferences settings = App.appContext
					.getSharedPreferences("com.belreno.general.setting",
							Context.MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.putBoolean("name_preferred", namePreferred);
			// commit writes synchronously on the calling thread, and its boolean result is not
			// checked.
			editor.commit();
		}
	}

	/**
	 * 保存“后台运行”设置值
	 */
	public void saveRunningPreferred() {
		if (App.appContext != null) {
			SharedPreferences settings = App.appContext
					.getSharedPreferences("com.belreno.general.setting",
							Context.MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.putBoolean("running_preferred", runningPreferred);
			editor.commit();
		}
	}

	/**
	 *
	 * @return true-【后台运行】被打开过，false，【后台运行】未被打开
	 */
	public boolean isRunningPreferred() {
		return runningPreferred;
	}

	public void setRunningPreferred(boolean runningPreferred) {
		this.runningPreferred = runningPreferred;
	}

	/**
	 *
	 * @return true-使用【姓名】（昵称），false-使用【员工号】
	 */
	public boolean isNamePreferred() {
		return namePreferred;
	}

	/**
	 *
	 * @param namePreferred
	 *            true-使用【姓名】（昵称），false-使用【员工号】
	 */
	public void setNamePreferred(boolean namePreferred) {
		this.namePreferred = namePreferred;
	}

	/**
	 * 保存“免打扰”设置值
	 */
	public void saveNoDisturbPreferred() {
		if (App.appContext != null) {
			SharedPreferences settings = App.appContext
					.getSharedPreferences("com.belreno.general.setting",
							Context.MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.putBoolean("nodisturb_preferred", noDisturbPreferred);
			editor.commit();
		}
	}

	/**
	 *
	 * @return true---正常接收通知，false---免打扰
	 */
	public boolean isNoDisturbPreferred() {
		return noDisturbPreferred;
	}

	/**
	 * 注释：接收通知，false---免打扰
	 * @param noDisturbPreferred
	 */
	public void setNoDisturbPreferred(boolean noDisturbPreferred) {
		this.noDisturbPreferred = noDisturbPreferred;
	}

	/**
	 *
	 * @return true---允许WIFI连接， false-不允许WIFI连接
	 */
	public boolean isWifiPreferred() {
		return wifiPreferred;
	}

	/**
	 * 注释：允许WIFI连接， false-不允许WIFI连接
	 * @param wifiPreferred
	 */
	public void setWifiPreferred(boolean wifiPreferred) {
		this.wifiPreferred = wifiPreferred;
	}

	/**
	 * 保存“Wifi连接”设置值
	 */
	public void saveWifiPreferred() {
		if (App.appContext != null) {
			SharedPreferences settings = App.appContext
					.getSharedPreferences("com.belreno.general.setting",
							Context.MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.putBoolean("wifi_preferred", wifiPreferred);
			editor.commit();
		}
	}

	/**
	 * 清除固定时间消息记录选项是否被勾选
	 *
	 * @return
	 */
	public boolean isClearMsgPreferred() {
		return clearMsgPreferred;
	}

	public void setClearMsgPreferred(boolean clearMsgPreferred) {
		this.clearMsgPreferred = clearMsgPreferred;
	}

	public void saveClearMsgPreferred() {
		if (App.appContext != null) {
			SharedPreferences settings = App.appContext
					.getSharedPreferences("com.belreno.general.setting",
							Context.MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.putBoolean("clear_msg_preferred", clearMsgPreferred);
			editor.commit();
		}
	}

	/**
	 * 清除固定时间信息记录选项
	 */
	public int getClearMsgOptions() {
		// The value defaults to 2 when nothing is stored. This class places no range on the stored
		// int.
		return clearMsgOptions;
	}

	public void setClearMsgOptions(int clearMsgOptions) {
		// Any int is kept as given until saveClearMsgOptions writes it.
		this.clearMsgOptions = clearMsgOptions;
	}

	public void saveClearMsgOptions() {
		if (App.appContext != null) {
			SharedPreferences settings = App.appContext
					.getSharedPreferences("com.belreno.general.setting",
							Context.MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.putInt("clear_msg_opions", clearMsgOptions);
			editor.commit();
		}
	}
}
