/*
 * Carries out the choice made in the file dialog for a chat file found by search. Index 0 opens
 * the file in another app, 1 reposts it as an attachment, and 2 deletes it from storage and from
 * the result list. item is cast to ChatState in every case, which holds because
 * ConvItemClickListener creates this listener only for ChatState results.
 */
package com.belreno.activity.main_frame;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belreno.activity.ActivityNavigator;
import com.belreno.activity.ChatActivity;
import com.belreno.model.Message2;
import com.belreno.model.store.ChatState;
import com.belreno.model.store.Flaggable;
import com.belreno.utils.FileInfo;
import com.belreno.utils.AppUtils;
import com.belreno.utils.FileUtils;

import java.io.File;

class FileOptionListener implements DialogInterface.OnClickListener {
	final ConvItemClickListener parent;
	final Flaggable item;

	FileOptionListener(ConvItemClickListener parent, Flaggable found) {
		this.parent = parent;
		this.item = found;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		switch (arg1) {
		case 0:
			File f = new File(((ChatState) item).getRecord().getPath());
			Uri uri = null;
			String mime = null;
			// The MIME type is derived from the file name alone. The view intent is started only
			// when ChatActivity.canHandleIntent accepts it, and otherwise an error dialog is
			// shown.
			mime = AppUtils.getMimeType(f.getName());
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			uri = Uri.fromFile(f);
			intent.setDataAndType(uri, mime);
			if (ChatActivity.canHandleIntent(parent.fragment.getActivity(), intent)) {
				parent.fragment.startActivity(intent);
			} else {
				parent.fragment.showErrorDialog("打开失败，系统不支持此类型文件！");
			}
			break;
		case 1:
			Message2 msg = new Message2();
			FileInfo info = new FileInfo();
			info.setType(2);
			info.setPath(((ChatState) item).getRecord().getPath());
			info.setName(FileUtils.getFileName(((ChatState) item).getRecord().getPath()));
			msg.setAttachment(info);
			msg.setRetryCount(2);
			ActivityNavigator.repostToConversation(parent.fragment.getActivity(), msg);
			break;
		case 2:
			FileUtils.deleteFiles(new String[] { ((ChatState) item).getRecord().getPath() });
			parent.fragment.searchAdapter.removeItem(item);
			break;
		}
	}
}
