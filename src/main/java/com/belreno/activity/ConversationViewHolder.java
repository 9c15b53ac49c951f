/*
 * Caches the six views of one conversation row so ConversationListAdapter can bind recycled rows
 * without repeated lookups.
 */
package com.belreno.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ConversationViewHolder {
	ImageView iconView;
	TextView titleView;
	ImageView newMessageView;
	TextView sendTimeView;
	TextView contentView;
	ImageView noDisturbView;
}
