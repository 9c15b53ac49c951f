package com.belreno.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one member row's child views and the member key that the row's click listener reads.
 */
class MutipleInfoViewHolder 
{
	ImageView orgIcon;
	ImageView groupIcon;
	TextView nameView;
	TextView positionView;
	String userGuid;
	final MutipleInfoActivity activity;
	
	MutipleInfoViewHolder(MutipleInfoActivity activity)
	{
		this.activity = activity;
	}
}
