package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils 2.x (served by no registry): sends a request over HttpURLConnection on a
 * worker thread and hands the body text to the callback on the main thread.
 */
public class HttpUtils {
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
	private final Handler main = new Handler(Looper.getMainLooper());

	/**
	 * Returns no HttpHandler to cancel the request with, where xUtils' send returns one.
	 */
	public void send(final HttpMethod method, final String url, final RequestParams params, final RequestCallBack<String> callback) {
		POOL.execute(() -> {
			try {
				String body = request(method, url, params);
				main.post(() -> callback.onSuccess(new ResponseInfo<String>(body)));
			} catch (IOException e) {
				main.post(() -> callback.onFailure(new HttpException(e), e.getMessage()));
			}
		});
	}

	static String request(HttpMethod method, String url, RequestParams params) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try {
			c.setRequestMethod(method.name());
			if (params != null && params.getEntity() != null) {
				c.setDoOutput(true);
				try (OutputStream out = c.getOutputStream()) {
					params.getEntity().writeTo(out);
				}
			}
			if (c.getResponseCode() >= 400) {
				throw new IOException("HTTP " + c.getResponseCode());
			}
			return new String(readAll(c.getInputStream()), "UTF-8");
		} finally {
			c.disconnect();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		try (InputStream is = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = is.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
	}
}
