/*
 * Click listener that opens UpdateActivity, passing the update message, APK name and download URL
 * from the holder's result as extras.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class UpdateClickListener implements android.view.View.OnClickListener {
	private VersionUpdateRunnable holder;
	
	UpdateClickListener(VersionUpdateRunnable holder){
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.parent.activity, UpdateActivity.class);
		intent.putExtra("UPDATE_CONTENT", holder.result.getMessage());
		intent.putExtra("APK_NAME", holder.result.getApkName());
		intent.putExtra("DOWN_URL", holder.result.getDownloadUrl());
		holder.parent.activity.startActivity(intent);
	}

}
