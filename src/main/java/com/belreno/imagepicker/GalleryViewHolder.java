/*
 * Holds a recycled grid cell's thumbnail and selection overlay so each is found once.
 */
package com.belreno.imagepicker;

import android.widget.ImageView;

class GalleryViewHolder {
	final GalleryImageFragment fragment;
	GalleryViewHolder(GalleryImageFragment fragment) {
		this.fragment = fragment;
	}
	ImageView thumbnail;
    ImageView overlayView;
}
