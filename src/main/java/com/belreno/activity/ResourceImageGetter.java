/*
 * Turns an img source holding a drawable resource id into a square drawable sized to
 * content_image_size. setFileView builds that source; a non-numeric one makes parseInt throw.
 */
package com.belreno.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.belreno.mobile.R;

class ResourceImageGetter implements Html.ImageGetter {

	final CollectListItemView parent;

    ResourceImageGetter(CollectListItemView parent) {
		this.parent = parent;
    }

	public Drawable getDrawable(String source) {

	    int in = Integer.parseInt(source);
		Drawable drawable = parent.getResources().getDrawable(in);
		int resourceImageSize = parent.getResources().getDimensionPixelSize(R.dimen.content_image_size);
		drawable.setBounds(0, 0, resourceImageSize,resourceImageSize);
		return drawable;
	}
}
