package com.belreno.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens ContactInfoActivity for a tapped member row. It reads the member key from the
 * MutipleInfoViewHolder that MutipleInfoAdapter stores as the row's tag and passes it as the
 * userGuid extra.
 */
class MutipleInfoItemClickListener implements View.OnClickListener{
	
	final MutipleInfoActivity activity;
	
	MutipleInfoItemClickListener(MutipleInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		// The row's tag must be a MutipleInfoViewHolder; any other tag makes this cast throw.
		MutipleInfoViewHolder holder = (MutipleInfoViewHolder) view.getTag();
		String guid = holder.userGuid;
		
		Intent facetoface = new Intent(activity, ContactInfoActivity.class);    
		facetoface.putExtra("userGuid", guid);
		activity.startActivity(facetoface);  
	}

}
