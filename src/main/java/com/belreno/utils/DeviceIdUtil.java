/*
 * Returns the device ID from TelephonyManager, substituting a fixed placeholder string when none
 * is available. The getDeviceId call needs the READ_PHONE_STATE permission.
 */
package com.belreno.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.belreno.mobile.App;

/**
 * 设备相关使用工具
 *
 */
public class DeviceIdUtil {

	/**
	 * 获取手机的IMEI
	 *
	 * @return IMEI
	 */
	public static String getImei() {
		TelephonyManager telephonyManager = (TelephonyManager) App.appContext.getSystemService(Context.TELEPHONY_SERVICE);
		String imeiString = telephonyManager.getDeviceId();
		if (imeiString == null) {
			//无法获取设备号时使用固定的占位值
			imeiString = "IMEI-RANDOM-ANDROID";
		}
		return imeiString;
	}

}
