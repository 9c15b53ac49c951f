package com.belreno.activity;

import android.widget.Toast;

import com.belreno.service.BackgroundTask;
import com.belreno.utils.AppUtils;

class SaveToPhotoTask extends BackgroundTask {
	final MenuItemClickListener parent;

	SaveToPhotoTask(MenuItemClickListener parent, String name) {
		super(name);
		this.parent = parent;
	}

	@Override
	public void performTask() {
		// Runs as a background job that decodes the file and passes it on with an empty second
		// argument; the outcome is shown on the UI thread.
		boolean saved = AppUtils.saveImageToGallery(parent.activity.loadBitmap(parent.activity.collectItem.getFilePath()),"");
		parent.activity.runOnUiThread(() -> Toast.makeText(parent.activity, saved ? "保存成功" : "保存失败", Toast.LENGTH_LONG).show());
	}
}
