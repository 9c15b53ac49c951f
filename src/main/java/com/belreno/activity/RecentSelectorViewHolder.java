package com.belreno.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one selector row's views; isUser records which kind of row they were built for, so the
 * adapter can re-inflate on a mismatch.
 */
class RecentSelectorViewHolder
{
	ImageView orgIcon;
	TextView nameView;
	TextView positionView;
	CheckBox checkBox;
	ImageView groupIcon;
	boolean isUser = false;
	
	final RecentSelectorAdapter adapter;
	
	RecentSelectorViewHolder(RecentSelectorAdapter adapter)
	{
		this.adapter = adapter;
	}
}
