/*
 * Activity that shows the album picker under the choose-images title.
 */
package com.belreno.imagepicker;

import android.os.Bundle;

import com.belreno.activity.BaseActivity;
import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;

/**
 * Hosts AlbumFragment; the images picked in GalleryImagePicker become this activity's result.
 */
public class ImagePickerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_picker_main_layout);
		AppUtils.setActionBarTitle(getSupportActionBar(), R.string.choose_images);
		// After a configuration change the FragmentManager restores the old AlbumFragment under
		// its tag, so adding only when absent avoids a second copy.
		if (getSupportFragmentManager().findFragmentByTag("AlbumFragment") == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.content, new AlbumFragment(), "AlbumFragment").commit();
		}
	}
}
