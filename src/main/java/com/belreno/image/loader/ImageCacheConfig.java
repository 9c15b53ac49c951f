/*
 * Holds the cache settings; the memory budget defaults to 5 * 1024 * 1024 = 5,242,880 bytes.
 */
package com.belreno.image.loader;

import android.content.Context;

import java.io.File;

/**
 * Settings of an ImageCache: memory share and the disk folder (under the app cache dir).
 */
public class ImageCacheConfig {
	public boolean diskCacheEnabled = true;
	int memCacheSize = 5 * 1024 * 1024;
	final File diskCacheDir;

	public ImageCacheConfig(Context context, String uniqueName) {
		diskCacheDir = new File(context.getCacheDir(), uniqueName);
	}

	/** Share (0.01 to 0.8) of the VM's maximum memory used for the memory cache. */
	public void setMemoryCachePercent(float percent) {
		if (percent < 0.01f || percent > 0.8f) {
			throw new IllegalArgumentException("setMemoryCachePercent - percent must be between 0.01 and 0.8 (inclusive)");
		}
		// Example: with maxMemory 67,108,864 bytes and percent 0.1, the budget is
		// round(6,710,886.4) = 6,710,886 bytes.
		memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory());
	}
}
