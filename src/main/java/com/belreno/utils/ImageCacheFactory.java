/*
 * Lazily builds one shared xUtils BitmapUtils with a memory cache of 40 percent, a disk cache
 * under external storage plus FileUtils.cacheDirPath, and five loader threads. Only the first
 * caller's Context is used to build it.
 */
package com.belreno.utils;

import android.content.Context;
import android.os.Environment;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapGlobalConfig;

public class ImageCacheFactory {

	//使用xutils中的image cache
	private static BitmapUtils instance = null;

	public static BitmapUtils getBitmapUtils(Context context) {
		if (instance == null) {
			String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ FileUtils.cacheDirPath;

			instance = new BitmapUtils(context);
			
			BitmapGlobalConfig bc = new BitmapGlobalConfig(context, cachePath);
						
			bc.setMemCacheSizePercent(0.4f);
			bc.setDiskCacheSize(104960000);
			
			bc.setThreadPoolSize(5);
			bc.setMemoryCacheEnabled(true);
			bc.setDiskCacheEnabled(true);
			instance.configGlobalConfig(bc);
		}

		// Runs on every call, so disk caching is switched back on even if another caller turned it
		// off.
		instance.configDiskCacheEnabled(true);
		
		return instance;
	}
}
