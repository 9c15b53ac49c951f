/*
 * Caches a recycled album row's thumbnail and name views so each is looked up once.
 */
package com.belreno.imagepicker;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
	final AlbumFragment fragment;
	AlbumViewHolder(AlbumFragment fragment) {
		this.fragment = fragment;
	}
	public ImageView thumbnail;
    public TextView nameView;
}
