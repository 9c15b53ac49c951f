/*
 * Plain holder with no logic; the adapter sets and reads these fields.
 */
package com.belreno.activity.main_frame;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of one ConversationAdapter row, kept as the row's tag.
 */
class ViewHolder {
	ImageView icon;
	TextView titleView;
	ImageView arrowView;
	TextView subtitleView;
	TextView countView;
	ViewGroup container;
	ImageView badge;
	ChildHolder childHolder;
}
