/*
 * When an org sync starts, shows the sync progress dialog, creating it the first time and reusing
 * it after that. It then starts OrgLoadTask, whose onDone dismisses the dialog.
 */
package com.belreno.activity.main_frame;

import android.app.ProgressDialog;

import com.belreno.mobile.R;
import com.belreno.service.VoidListener;

class SyncStartListener implements VoidListener {

	final OrgFragment owner;

	SyncStartListener(OrgFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onVoidEvent() {
		if (this.owner.progressDialog == null) {
			this.owner.progressDialog = ProgressDialog.show(this.owner.getActivity(), null, this.owner.getString(R.string.str_syncorg), true);
		} else {
			this.owner.progressDialog.show();
		}

		// load data in background thread
		new OrgLoadTask(owner).start();//启动组织数据加载
	}

}
