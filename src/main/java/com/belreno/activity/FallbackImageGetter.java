package com.belreno.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Image getter for img sources that are file paths rather than resource ids: the bitmap at its
 * own size, or null when the file cannot be decoded.
 */
class FallbackImageGetter implements Html.ImageGetter {
	final CollectDetailActivity activity;

	FallbackImageGetter(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Drawable getDrawable(String source) {
		Bitmap bitmap = activity.loadBitmap(source);
		if (bitmap == null) {
			return null;
		}
		BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
