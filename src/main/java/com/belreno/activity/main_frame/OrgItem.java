package com.belreno.activity.main_frame;

import android.view.View;

/**
 * One row of the org list: its view type, row layout and binding.
 */
interface OrgItem {

	/**
	 * get item view type
	 * 
	 * @return view type
	 */
	public abstract int getViewType();
	public abstract int getLayoutId();
	
	/**
	 * bind view holder to the item view
	 * @param container
	 * @param holder
	 */
	public abstract void bindView(View container, OrgViewHolder holder);
}
