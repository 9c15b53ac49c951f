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
	 * Records the new index on the activity, then moves the pager to that item.
	 */
	@Override
	public void onPageSelected(int index) {
		activity.updateIndex(index);
		activity.pager.setCurrentItem(index);
	}
	
}
