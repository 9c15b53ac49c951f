package com.belreno.imagbrowser;

import android.view.View;

import com.b.a.i;
import com.belreno.activity.ActivityNavigator;

class PhotoTapListener implements i {
	
	final PhotoPagerAdapter adapter;
	PhotoTapListener(PhotoPagerAdapter adapter){
		this.adapter = adapter;
	}
	
	/**
	 * Any photo tap closes the activity, whatever the coordinates.
	 */
	@Override
	public void a(View v, float x, float y) {
		ActivityNavigator.finishActivity(adapter.activity);
	}

}
