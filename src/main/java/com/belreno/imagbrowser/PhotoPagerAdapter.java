/*
 * Supplies one zoomable PhotoView per URL to a ViewPager. Each page is built on demand, and its
 * image is loaded through the pager activity's bitmapUtils with the activity's displayConfig. The
 * view itself serves as the page key, so isViewFromObject is an identity check and destroyItem
 * only detaches it.
 */
package com.belreno.imagbrowser;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoView;
import com.belreno.mobile.R;

class PhotoPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private String[] urls = null;
    private Context context;
    final PhotoPagerAt activity;

    public PhotoPagerAdapter(PhotoPagerAt activity, Context context, String[] urls) {
    	super();
    	this.activity = activity;
        this.urls = urls;
    	this.context = context;
    	inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null URL array yields zero pages instead of an exception.
        return urls == null ? 0 : urls.length;
    }

    @Override
	public Object instantiateItem(ViewGroup view, int position) {
		return createPhotoView(view, position);
	}

	@Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

	public View createPhotoView(ViewGroup view, int position) {
		PhotoView photoView = new PhotoView(view.getContext());
		photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setClickable(true);
        photoView.setBackgroundColor(view.getResources().getColor(
				R.color.black));
        String imageUrl = urls[position];
        activity.bitmapUtils.display(photoView, imageUrl, activity.displayConfig);
        photoView.setOnClickListener(activity);
		// The page fills the container in both directions and has to be added before it is
		// returned so the pager can show it.
		view.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Plain clicks are handled by the activity, while taps that land on the photo close the
		// activity through PhotoTapListener.
		photoView.setOnPhotoTapListener(new PhotoTapListener(this));
		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		View photoView = (View) object;
		view.removeView(photoView);

	}

}
