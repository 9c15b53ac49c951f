package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** Stand-in for xUtils 2.x (served by no registry): told on the main thread how a request ended. */
public abstract class RequestCallBack<T> {
	/**
	 * Has no onStart, onLoading or onCancelled hooks, which xUtils offers.
	 */
	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
