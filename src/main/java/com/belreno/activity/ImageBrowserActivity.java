/*
 * Reads the path list and start index from the intent, records the screen size and hands the list
 * to ImageLoadTask to fill the gallery off the UI thread.
 */
package com.belreno.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.belreno.imagbrowser.ImageGalleryAdapter;
import com.belreno.imagbrowser.MyGallery;
import com.belreno.mobile.R;

import java.util.ArrayList;

/**
 * Older image viewer: a MyGallery of zoomable pages over local image paths (extra "paths", first
 * shown "position") with an "n/total" counter. The zoom classes read the screen size from here.
 */
public class ImageBrowserActivity extends BaseActivity {
	public static int screenWidth;
	public static int screenHeight;

	ImageGalleryAdapter adapter;
	MyGallery galleryView;
	TextView counterText;
	int currentIndex;
	int totalCount;
	float zoom = 1.0f;
	boolean fitToScreen;
	float offsetX;
	float offsetY;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The size fields are static, so they hold the size from the most recently created browser
		// and stay zero until one is created.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		setContentView(R.layout.image_browser);
		galleryView = (MyGallery) findViewById(R.id.image_gallery);
		counterText = (TextView) findViewById(R.id.image_counter);

		ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
		// With no paths extra the list is empty and totalCount is 0, yet the task still runs.
		if (paths == null) {
			paths = new ArrayList<String>();
		}
		// Defaults to 0, the first image, when no position is given.
		currentIndex = getIntent().getIntExtra("position", 0);
		totalCount = paths.size();
		adapter = new ImageGalleryAdapter(this);
		galleryView.setOnItemSelectedListener(new ImageSelectedListener(this));
		new ImageLoadTask(this).execute(paths);
	}
}
