/*
 * Hosts a GalleryImageFragment for the bucket id passed in the launching intent; the home button
 * closes the screen.
 */
package com.belreno.imagepicker;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.belreno.activity.SwipeBackActivity;
import com.belreno.mobile.R;
import com.belreno.utils.AppUtils;

public class GalleryImagePicker extends SwipeBackActivity {
	GalleryImageFragment galleryFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_picker_main_layout);
		AppUtils.setActionBarTitle(getSupportActionBar(), R.string.choose_images);
		// The tag check keeps a recreated activity from adding a second fragment on top of the one
		// the fragment manager restores.
		if (getSupportFragmentManager().findFragmentByTag(
				"GalleryFragment") == null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			galleryFragment = new GalleryImageFragment();
			Bundle bundle = new Bundle();
			// Forwards bucket_id unchanged into the fragment arguments that
			// GalleryImageFragment.onCreate reads.
			bundle.putString("bucket_id", getIntent().getStringExtra("bucket_id"));
			galleryFragment.setArguments(bundle);
			ft.add(R.id.content, galleryFragment,
					"GalleryFragment");
			ft.commit();
		}
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
