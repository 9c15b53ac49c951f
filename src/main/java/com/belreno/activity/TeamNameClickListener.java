/*
 * Opens AlertTeamNameActivity for the group shown in MutipleInfoActivity, passing the group's GUID
 * and current name as extras, and requests no result back.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class TeamNameClickListener extends MutipleInfoOptionsListener {
	final MutipleInfoActivity activity;

	TeamNameClickListener(MutipleInfoActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AlertTeamNameActivity.class);
		intent.putExtra("groupGuid", activity.groupGuid);
		intent.putExtra("groupName", activity.groupName);
		activity.startActivity(intent);
	}
}
