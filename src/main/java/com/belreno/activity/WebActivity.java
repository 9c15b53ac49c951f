/*
 * Full-screen web view screen that loads the "url" extra, or a built-in default page when the
 * extra is absent. JavaScript is enabled, and a WebActivityHolder is exposed to page scripts as
 * "demo". WebPageClient watches the loading. The Home action steps back through the page history
 * before closing the screen.
 */
package com.belreno.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;

public class WebActivity extends BaseActivity {
	private WebView webView;
	private String pageUrl="http://www.vendor.example/";
	/**
	 * Taken from the "guid" extra; null when the starting intent omits it.
	 */
	private String pageGuid;
	TextView tipView = null;
	ImageView loadView = null;
	Animation loadAnimation = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(  
			     WindowManager.LayoutParams.FLAG_FULLSCREEN,  
			     WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.web);
		String url = this.getIntent().getStringExtra("url");
		pageGuid = this.getIntent().getStringExtra("guid");
		if (url != null) {
			pageUrl = url;
		}
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		// Added before loadUrl so the first page's scripts can already reach the "demo" object.
		webView.addJavascriptInterface(new WebActivityHolder(this), "demo");
		
		tipView = (TextView)findViewById(R.id.tip);
		loadView = (ImageView)findViewById(R.id.load);
		
		webView.setWebViewClient(new WebPageClient(this));
		
		WebSettings webSetting = webView.getSettings();
		webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Overview mode with a wide viewport lays pages out at their own width and zooms out to
		// fit the screen.
		webView.getSettings().setLoadWithOverviewMode(true); 
		webView.getSettings().setUseWideViewPort(true); 
		webView.getSettings().setDefaultTextEncodingName("utf-8") ;//设置字符编码
		webView.loadUrl(pageUrl);
		AppUtils.setActionBarTitle(getSupportActionBar(), (""));
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {

	        case android.R.id.home:
	        	// Home goes back one page while history exists and finishes the activity only from
	        	// the first page.
	        	if(webView.canGoBack()) {
	        		webView.goBack();
	        	}else {
	        		this.finish();
	        	}
	            break;
	        default:
	            break;
	    }
	    return super.onOptionsItemSelected(item);
	}

}
