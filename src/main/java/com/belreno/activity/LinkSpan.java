/*
 * Clickable span for a link in text: a click opens WebActivity with the span's url in the url
 * extra, using an intent built from the app context but started from the activity.
 */
package com.belreno.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belreno.mobile.App;

class LinkSpan extends ClickableSpan {
	final CollectDetailActivity activity;
	private String url;

	LinkSpan(CollectDetailActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View widget) {
		Intent showContent = new Intent(App.appContext, WebActivity.class);
		showContent.putExtra("url", url);
		activity.startActivity(showContent);
	}
}
