/*
 * Supplies a Gallery with zoomable image views for a list of file paths, decoding each file at a
 * reduced size and reusing decoded bitmaps from the BitmapCache singleton. On a cache miss,
 * getView reads the image bounds, picks a power-of-two sample size, decodes the file and caches
 * the result. It then wraps the bitmap in a ZoomableImageView.
 */
package com.belreno.imagbrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.belreno.utils.BitmapCache;
import com.belreno.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one ZoomableImageView per path. Files are decoded within maxWidth/maxHeight and cached under "big/"
 * plus the cache key in the shared BitmapCache.
 */
public class ImageGalleryAdapter extends BaseAdapter {

	private Context context;
	private final int maxWidth = 600;
	private final int maxHeight = 800;
	private BitmapCache bitmapCache;
	private int currentPosition = 0;
	private List<String> paths;
	
	
	
	public ImageGalleryAdapter(Context context) {
		this.paths = new ArrayList<String>();
		this.bitmapCache = BitmapCache.getInstance();
		this.context = context;
		this.bitmapCache.init();
	}

	/**
	 * The list is stored by reference, not copied; getCount and getView read it directly.
	 */
	public void setPaths(List<String> paths){
		this.paths = paths ;
	}
	public int getCurrentPosition() {
		return currentPosition;
	}

	@Override
	public int getCount() {
		return this.paths.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Records the position most recently passed to getView, which is what getCurrentPosition
		// reports.
		this.currentPosition = position;
		String path = this.paths.get(position);
		String key = "big/" + FileUtils.toCacheKey(path);

		Bitmap bitmap = bitmapCache.get(key);

		if (bitmap == null) {
			Log.d("Freememory",String.valueOf(Runtime.getRuntime().freeMemory()));
			// If the file cannot be decoded, nothing is cached and an empty view is returned.
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int sampleSize = 1;
			// Doubles the sample size until both sides fit. For example, 2400x1800 gives 1200x900
			// at a sample size of 2, then 600x450 at 4, which fits within 600x800.
			while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight)
				sampleSize *= 2;
			options.inJustDecodeBounds = false;
			options.inSampleSize = sampleSize;
			bitmap = BitmapFactory.decodeFile(path, options);
			if(bitmap==null) {
				View emptyView = new View(context);
				emptyView.setLayoutParams(new Gallery.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				return emptyView;
			}
			bitmapCache.put(key, bitmap);
		}

		// The view is given the decoded, already sampled dimensions rather than the file's
		// original size.
		ZoomableImageView imageView = new ZoomableImageView(context,
				bitmap.getWidth(), bitmap.getHeight());
		imageView.setLayoutParams(new Gallery.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		imageView.setImageBitmap(bitmap);
		return imageView;
	}
}
