/*
 * Closes the pager activity held by the adapter whenever the user taps the displayed photo, using
 * ActivityNavigator to finish it.
 */
package com.belreno.imagbrowser;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;
import com.belreno.activity.ActivityNavigator;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
	
	final PhotoPagerAdapter adapter;
	PhotoTapListener(PhotoPagerAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onPhotoTap(View v, float x, float y) {
		ActivityNavigator.finishActivity(adapter.activity);
	}

}
