/*
 * WebViewClient for WebActivity that loads every clicked link in the same WebView and shows
 * tipView and a spinning loadView from page start to page finish.
 */
package com.belreno.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the web screen and shows its tip and turning load icon while a page loads.
 */
class WebPageClient extends WebViewClient {
	final WebActivity activity;

	WebPageClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView the client handled the URL, so it is not handed to
		// another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Built once and reused for every page: a full turn about the view's centre each second,
		// repeating until cleared.
		if (activity.loadAnimation == null) {
			activity.loadAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			activity.loadAnimation.setDuration(1000);
			activity.loadAnimation.setRepeatCount(Animation.INFINITE);
		}
		activity.tipView.setVisibility(View.VISIBLE);
		activity.loadView.setVisibility(View.VISIBLE);
		activity.loadView.startAnimation(activity.loadAnimation);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The animation repeats forever, so it must be cleared here to stop.
		activity.loadView.clearAnimation();
		activity.tipView.setVisibility(View.GONE);
		activity.loadView.setVisibility(View.GONE);
	}
}
