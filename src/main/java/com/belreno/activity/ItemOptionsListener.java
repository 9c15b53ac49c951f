/*
 * Handles a choice from a collected item's options dialog. Copy puts the item's content on the
 * clipboard; delete passes the item's guid to insertCollectInfoById and then removes the row at
 * the stored position on the UI thread. Any other entry does nothing.
 */
package com.belreno.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import com.belreno.model.cache.CollectItem;
import com.belreno.service.ServiceManager;

class ItemOptionsListener implements DialogInterface.OnClickListener {
	final CollectActivity activity;
	final String[] options;
	final String copyOption;
	final CollectItem message;
	final String deleteOption;
	final int position;

	ItemOptionsListener(CollectActivity activity, String[] options,
			String copyOption, CollectItem message, String deleteOption,
			int position) {
		this.activity = activity;
		this.options = options;
		this.copyOption = copyOption;
		this.message = message;
		this.deleteOption = deleteOption;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Options are matched by their label text rather than by index, so this works whatever
		// order the options array is in.
		if (options[which].equals(copyOption)) {
			ClipboardManager cmb = (ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(message.getContent());
		} else if (options[which].equals(deleteOption)) {
			ServiceManager.getInstance().insertCollectInfoById(
					message.getGuid());
			// The list change is posted with runOnUiThread because the adapter's data may only
			// change on the UI thread.
			activity.runOnUiThread(new RemoveAfterDeleteRunnable(this));
		}
	}
}
