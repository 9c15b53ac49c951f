package com.lidroid.xutils.bitmap;

import com.lidroid.xutils.bitmap.core.BitmapSize;

/** Stand-in for xUtils 2.x (served by no registry): how one image is decoded. */
public class BitmapDisplayConfig {
	public BitmapSize maxSize;
	public boolean showOriginal;

	public void setBitmapMaxSize(BitmapSize size) {
		maxSize = size;
	}

	/** Decode at full size, ignoring the max size. */
	public void setShowOriginal(boolean showOriginal) {
		this.showOriginal = showOriginal;
	}
}
