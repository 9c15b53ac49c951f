package com.belreno.imagbrowser;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final PhotoPagerAt activity;
	
	PageChangeListener(PhotoPagerAt activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int index, float offset, int offsetPx) {
	}

	/**
	 * Shows the new index in the activity's title, then moves the indicator to that item.
	 */
	@Override
	public void onPageSelected(int index) {
		activity.updateTitle(index);
		activity.indicator.setCurrentItem(index);
	}
	
}
