package com.lidroid.xutils.bitmap;

import android.content.Context;

/** Stand-in for xUtils 2.x (served by no registry): cache folder and sizes for a BitmapUtils. */
public class BitmapGlobalConfig {
	public final String diskCachePath;
	public float memCachePercent = 0.25f;
	public int threadPoolSize = 3;
	public boolean memoryCacheEnabled = true, diskCacheEnabled = true;

	public BitmapGlobalConfig(Context context, String diskCachePath) {
		this.diskCachePath = diskCachePath;
	}

	public void setMemCacheSizePercent(float percent) {
		memCachePercent = percent;
	}

	/** Kept for the callers; the disk cache here is a plain folder without a size limit. */
	public void setDiskCacheSize(int size) {
	}

	public void setThreadPoolSize(int size) {
		threadPoolSize = size;
	}

	public void setMemoryCacheEnabled(boolean enabled) {
		memoryCacheEnabled = enabled;
	}

	public void setDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
	}
}
