/*
 * Opens the activity's detail view with type 0 for the user key that RecentSelectorAdapter stored
 * as the tapped icon's tag.
 */
package com.belreno.activity;

import android.view.View;

class ContactIconClickListener implements View.OnClickListener{
	
	final RecentSelectorAdapter adapter;
	
	ContactIconClickListener(RecentSelectorAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		String itemTag = (String) view.getTag();
		adapter.activity.openDetail(0, itemTag, "");
	}
}
