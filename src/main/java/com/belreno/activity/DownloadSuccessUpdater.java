/*
 * Runs on the UI thread after a successful download. It copies path, info, rank, type, mode and
 * session from the file info onto the visible row whose holder text equals the file's author,
 * ignoring case. The row's progress value then decides the follow-up: 1 plays the file through the
 * activity, and 2 opens a collect dialog whose show listener toggles the keyboard. Afterwards the
 * matched row is redrawn, and the list scrolls to the bottom if it was already there.
 */
package com.belreno.activity;

import android.app.AlertDialog;

import com.belreno.utils.FileInfo;
import com.belreno.utils.WordMasker;

import java.io.File;

class DownloadSuccessUpdater implements Runnable {
	final DownloadCallback parentCallback;
	private final FileInfo fileInfo;
	
	DownloadSuccessUpdater(DownloadCallback parentCallback, FileInfo fileInfo) {
		this.parentCallback = parentCallback;
		this.fileInfo = fileInfo;
	}

	@Override
	public void run() {
		// A separate flag is needed because viewHolder still holds the last scanned row after the
		// loop, even when no row matched.
		boolean flag = false;
        MessageViewHolder viewHolder = null;
        int childCount = parentCallback.chatActivity.chatListView.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            viewHolder = (MessageViewHolder) parentCallback.chatActivity.chatListView.getChildAt(i).getTag();
	        if (WordMasker.equalsIgnoreCase(viewHolder.text, fileInfo.getAuthor())) {
	            flag = true;
	            viewHolder.message.setBody(fileInfo.getPath());
	            viewHolder.message.setAttachment(fileInfo);
	            // Max-retries 1 marks the message as downloaded, the counterpart of the 2 set by
	            // DownloadFailedUpdater.
	            viewHolder.message.setMaxRetries(Integer.valueOf(1));
	            viewHolder.message.setPriority(fileInfo.getRank());
	            viewHolder.message.setRetryCount(Integer.valueOf(fileInfo.getType()));
	            viewHolder.message.setMode(fileInfo.getSortOrder());
	            viewHolder.message.setSessionId(fileInfo.getSessionId());
	            if (viewHolder.progress == 1) {	// 打开语音
	            	parentCallback.chatActivity.playFile(new File(fileInfo.getPath()));
	            } else if(viewHolder.progress == 2){	// 打开文件
		            // Open the file
		            AlertDialog builder = parentCallback.chatActivity.buildCollectDialog(viewHolder.message).create();
		            // Passes this updater so the listener can reach the activity through
		            // parentCallback, which is why that field is package-visible.
		            builder.setOnShowListener(new DialogShowListener(this));
		            builder.show();
	            }
	            break;
	        }
        }
        if (flag) {
            parentCallback.chatActivity.messageAdapter.refreshItem(viewHolder, viewHolder.message);
            if (parentCallback.chatActivity.chatListView.getLastVisiblePosition() == parentCallback.chatActivity.chatListView.getCount() - 1) {
	            parentCallback.chatActivity.scrollToBottom();
            }
        }
	}
}
