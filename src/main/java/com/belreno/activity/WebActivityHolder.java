/*
 * Bridge object whose JavascriptInterface methods can be called from the page shown in
 * WebActivity.
 */
package com.belreno.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

class WebActivityHolder {

    final WebActivity activity;

    WebActivityHolder(WebActivity activity) {
        this.activity = activity;
    }

    /** The page's window.demo.sendMessage(text): the text goes back to the chat that opened the page (request 1004). */
    @JavascriptInterface
    public void sendMessage(String content) {
        // The text travels as the "content" extra with RESULT_OK; finish then delivers it to the
        // activity that started WebActivity.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("content", content));
        activity.finish();
    }

}
