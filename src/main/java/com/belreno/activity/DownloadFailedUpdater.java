/*
 * Runs on the UI thread after a failed download. It finds the visible chat row whose holder text
 * equals the file's author, ignoring case, sets that row's message max-retries to 2, attaches the
 * file info, and has the adapter redraw the row.
 */
package com.belreno.activity;

import com.belreno.utils.FileInfo;
import com.belreno.utils.WordMasker;

class DownloadFailedUpdater implements Runnable{
	private final DownloadCallback parentCallback;
	private final FileInfo fileInfo;
	
	DownloadFailedUpdater(DownloadCallback parentCallback, FileInfo fileInfo) {
		this.parentCallback = parentCallback;
		this.fileInfo = fileInfo;
	}

	@Override
	public void run() {
		 
		 int childCount = parentCallback.chatActivity.chatListView.getChildCount();
		// Only rows currently attached to the list are scanned, so a message scrolled out of view
		// is not updated here.
		for (int i = 0; i < childCount; ++i) {
		    MessageViewHolder viewHolder = (MessageViewHolder) parentCallback.chatActivity.chatListView.getChildAt(i).getTag();
	        if (WordMasker.equalsIgnoreCase(viewHolder.text, fileInfo.getAuthor())) {
	            viewHolder.message.setMaxRetries(Integer.valueOf(2));	// 1表示下载成功，2表示下载失败
	            viewHolder.message.setAttachment(fileInfo);
	            parentCallback.chatActivity.messageAdapter.refreshItem(viewHolder, viewHolder.message);

	            // Scrolls to the bottom only when the last item was already visible, so a user
	            // reading older messages keeps their position.
	            if (parentCallback.chatActivity.chatListView.getLastVisiblePosition() == parentCallback.chatActivity.chatListView.getCount() - 1) {
	            	parentCallback.chatActivity.scrollToBottom();
	            }
	            break;
	        }
		}
		 
	}

}
