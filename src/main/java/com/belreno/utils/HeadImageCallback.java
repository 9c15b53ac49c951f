/*
 * Receives the response of a head-image query and turns it into a user-name-to-URL map through
 * HeadImageUtils.parseHeadImages. It stores each URL in the file cache under a key that
 * ImageUtils.getCachedImageUrl reads back, then hands the map to the listener.
 */
package com.belreno.utils;

import com.belreno.mobile.App;
import com.belreno.model.UserAccount;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

final class HeadImageCallback extends RequestCallBack<String>{
	final OnHeadImagesLoadedListener listener;
	HeadImageCallback(OnHeadImagesLoadedListener listener){
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		HashMap<String, String> headImageUrls = HeadImageUtils.parseHeadImages(responseInfo.result);
		if(null != headImageUrls){
			FileCache cache = AppUtils.getCache(App.appContext);
			for(Map.Entry<String, String> entry : headImageUrls.entrySet()){
				// The key is the prefix, then the account's RTX number, then the user name, with
				// no separator, so 1001 and bob give cacheImageKey:UserId:1001bob.
				cache.putString("cacheImageKey:UserId:" + UserAccount.getInstance().getRtxNumber() + entry.getKey(), entry.getValue());
			}
		}
		if(listener != null){
			listener.onHeadImagesLoaded(headImageUrls);
		}
	}
}
