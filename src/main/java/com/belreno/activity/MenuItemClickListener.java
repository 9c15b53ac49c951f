/*
 * Handles the buttons of the detail popup menu, closing the popup first. Repost builds a message
 * from the collected item and hands it to ActivityNavigator; save-image runs a SaveToPhotoTask on
 * the background thread; delete passes the item's guid to insertCollectInfoById and closes the
 * detail screen.
 */
package com.belreno.activity;

import android.view.View;

import com.belreno.mobile.R;
import com.belreno.model.Message2;
import com.belreno.service.BackgroundThread;
import com.belreno.service.ServiceManager;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;

class MenuItemClickListener implements View.OnClickListener {
	final CollectDetailActivity activity;

	MenuItemClickListener(CollectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		switch (v.getId()) {
		case R.id.btn_repost:
			Message2 message = new Message2();
			// Any collect type other than 0 is treated as having a file, so its path, type and
			// file name go in as the attachment; type 0 sends only the body.
			if (activity.collectItem.getCollectType() != 0) {
				FileInfo file = new FileInfo();
				file.setPath(activity.collectItem.getFilePath());
				file.setType(activity.collectItem.getCollectType());
				file.setName(FileUtils.getFileName(activity.collectItem.getFilePath()));
				message.setAttachment(file);
			}
			message.setBody(activity.collectItem.getContent());
			message.setRetryCount(Integer.valueOf(activity.collectItem.getCollectType()));
			ActivityNavigator.repostToConversation(activity, message);
			break;
		case R.id.btn_save_img:
			// The task shows the save's outcome when it is done.
			BackgroundThread.runTask(new SaveToPhotoTask(this, "save_to_photo"));
			break;
		case R.id.btn_del:
			ServiceManager.getInstance().insertCollectInfoById(activity.collectItem.getGuid());
			activity.finish();
			break;
		}
	}
}
