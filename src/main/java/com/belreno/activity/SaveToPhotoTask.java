package com.belreno.activity;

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
		// argument.
		AppUtils.saveImageToGallery(parent.activity.loadBitmap(parent.activity.collectItem.getFilePath()),"");
	}
}
