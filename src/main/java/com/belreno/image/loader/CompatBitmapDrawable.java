/*
 * BitmapDrawable subclass that only passes the resources and the bitmap to its superclass and adds
 * no behaviour.
 */
package com.belreno.image.loader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** The drawable the loader makes for bitmaps on API levels before Honeycomb. */
class CompatBitmapDrawable extends BitmapDrawable {
	CompatBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}
}
