/*
 * Click handler that opens WebActivity on a fixed page, passed as the "url" extra that WebActivity
 * reads in onCreate before loading.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class AboutWebLinkListener implements View.OnClickListener {
	final AboutActivity activity;
	AboutWebLinkListener(AboutActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, WebActivity.class);
		i.putExtra("url", "http://www.vendor.example/");
		activity.startActivity(i);
		
	};
}
