/*
 * Link span that opens its url in WebActivity when the link inside a collected row's text is
 * clicked.
 */
package com.belreno.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belreno.mobile.App;

class UrlClickableSpan extends ClickableSpan {

    final CollectListItemView parent;
    private String url;

    UrlClickableSpan(CollectListItemView msgView, String url) {
        parent = msgView;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
    	// A non-null tag on the clicked view marks the click to swallow. The tag is cleared and no
    	// page opens, so the next click opens the url.
    	if (widget.getTag() != null) {
			widget.setTag(null);
		} else {
			Intent intent = new Intent(App.appContext, WebActivity.class);
			intent.putExtra("url", url);
			
			parent.getContext().startActivity(intent);
		}
    }

}
