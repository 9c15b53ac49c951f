package com.belreno.utils;

import android.content.Context;
import android.os.Environment;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.a.d_2;

public class ImageCacheFactory {

	//使用xutils中的image cache
	private static BitmapUtils instance = null;

	public static BitmapUtils getBitmapUtils(Context context) {
		if (instance == null) {
			String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ FileUtils.cacheDirPath;

			instance = new BitmapUtils(context);
			
			d_2 bc = new d_2(context, cachePath);
						
			bc.a(0.4f);
			bc.a(104960000);
			
			bc.b(5);
			bc.b(true);
			bc.a(true);
			instance.a(bc);
		}

		instance.a(true);
		
		return instance;
	}
}
