/*
 * Full-screen pager of images, from remote URLs or local files, with a dot indicator and a
 * position title. onCreate configures the shared BitmapUtils loader, reads the image list from the
 * intent and drops unusable local paths. It then wires PhotoPagerAdapter, the indicator and a
 * PageChangeListener to the pager. A click passed to the adapter's listener, or the home action,
 * finishes the activity.
 */
package com.belreno.imagbrowser;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.belreno.activity.BaseActivity;
import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;
import com.belreno.utils.ImageCacheFactory;
import com.belreno.utils.FileUtils;
import com.belreno.utils.PathFilter;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoPagerAt extends BaseActivity implements View.OnClickListener {

	private HackyViewPager viewPager;
	CirclePageIndicator indicator;
	private String imgUrl;
	private String[] urls;
	private int selection;
	BitmapUtils bitmapUtils;
	BitmapDisplayConfig displayConfig;
	private boolean isLocalFile = false;
	Logger logger = LoggerFactory.getLogger("ACTIV");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.photoview);

		displayConfig = new BitmapDisplayConfig();
		displayConfig.setShowOriginal(true);
		displayConfig.setBitmapMaxSize(new BitmapSize(1024, 1024));
		// The later setShowOriginal(false) is the value that stays, and bitmaps are bounded to
		// 1024x1024.
		displayConfig.setShowOriginal(false);

		bitmapUtils = ImageCacheFactory.getBitmapUtils(this);
		bitmapUtils.configDefaultLoadingImage(R.drawable.loading);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.ic_launcher);

		// Local files skip the disk cache; anything else is cached on disk.
		isLocalFile = getIntent().getBooleanExtra("is_local_file", isLocalFile);
		if (isLocalFile) {
			bitmapUtils.configDiskCacheEnabled(false);
		} else {
			bitmapUtils.configDiskCacheEnabled(true);
		}

		viewPager = (HackyViewPager) findViewById(R.id.viewpager);
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);

		Bundle extras = getIntent().getExtras();
		// A single image comes from "imgUrl" and leaves selection at 0; otherwise the "urls" array
		// and the "selection" index are read.
		if (extras.getBoolean("single")) {
			imgUrl = extras.getString("imgUrl");
			urls = new String[] { imgUrl };
		} else {
			urls = extras.getStringArray("urls");
			selection = extras.getInt("selection");
		}

		// 本地文件时只保留可用的路径
		if (isLocalFile) {
			List<String> list = new ArrayList<String>();
			for (String url : urls) {
				if (FileUtils.isValidFile(url) && !PathFilter.isExcluded(url)) {
					list.add(url);
				}
			}
			urls = new String[list.size()];
			list.toArray(urls);
		}

		updateTitle(selection);
		viewPager.setAdapter(new PhotoPagerAdapter(this, this, urls));
		// The indicator is bound to the pager before setCurrentItem, so it has a pager to move to
		// the starting page.
		indicator.setViewPager(viewPager);
		indicator.setCurrentItem(selection);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	void updateTitle(int position) {
		// Shows a 1-based position over the total; for example, position 0 of 3 gives "1/3".
		AppUtils.setActionBarTitle(getSupportActionBar(), String.format("%d/%d", Integer.valueOf(position + 1), Integer.valueOf(urls.length)));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// The home action finishes the activity and still returns the superclass result.
		return super.onOptionsItemSelected(item);
	}
}
