/*
 * Shows head images through the xUtils BitmapUtils loader and reads back the head-image URLs that
 * HeadImageCallback cached per account and user name.
 */
package com.belreno.utils;

import android.view.View;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.model.UserAccount;
import com.lidroid.xutils.BitmapUtils;

public class ImageUtils {
	public static <T extends View> void displayHeadImage(T container, String url, int...errorDrawable){
		BitmapUtils bitmapUtils = ImageCacheFactory.getBitmapUtils(App.appContext);
		bitmapUtils.configDefaultBitmapMaxSize(100, 100);
		// Only the first extra argument counts; a missing or zero id falls back to the default
		// failure image.
		if(errorDrawable.length > 0 && errorDrawable[0] != 0){
			bitmapUtils.configDefaultLoadFailedImage(errorDrawable[0]);
		}else {
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.speak_man);
		}
		bitmapUtils.configDefaultLoadingImage(R.drawable.loading);
		bitmapUtils.display(container, url);
	}

	/**
	 * Returns null when WordMasker.isEmpty holds for the cached value. Otherwise only the first
	 * quality is used, so thumb gives the cached URL plus &type=0.
	 */
	public static String getCachedImageUrl(String userName, ImageQuality...quality){
		String url = null;
		FileCache fileCache = AppUtils.getCache(App.appContext);
		if(!WordMasker.isEmpty(fileCache.getString("cacheImageKey:UserId:" + UserAccount.getInstance().getRtxNumber() + userName))){
			url = fileCache.getString("cacheImageKey:UserId:" + UserAccount.getInstance().getRtxNumber() + userName);
			if(null != quality && quality.length > 0){
				url += "&type=" + quality[0].getValue();
			}
		}
		return url;
	}
}
