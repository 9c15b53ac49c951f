/*
 * Supplies images for Html-rendered text, where each image source is a drawable resource id
 * written as decimal text; each drawable is sized to a square of content_image_size pixels. A
 * source that is not a number makes parseInt throw NumberFormatException.
 */
package com.belreno.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.belreno.mobile.R;

class DrawableImageGetter implements Html.ImageGetter {
	final CollectDetailActivity activity;

	DrawableImageGetter(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Drawable getDrawable(String imageUrl) {
		int imageId = Integer.parseInt(imageUrl);
		Drawable result = activity.getResources().getDrawable(imageId);
		int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.content_image_size);
		result.setBounds(0, 0, imageSize, imageSize);
		return result;
	}  
}
