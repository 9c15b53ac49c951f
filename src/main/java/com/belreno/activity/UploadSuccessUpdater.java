/*
 * Runs on the UI thread after a successful upload and marks the file sent. It looks for the
 * visible row whose holder text equals the file's author, ignoring case. On a match it sets the
 * rank to RANK_SENT, copies path, info, rank, type, mode and session onto the row's message, and
 * redraws the row. When no visible row matches, a MessageLoadTask reloads the list instead.
 */
package com.belreno.activity;

import com.belreno.model.cache.ChatConstants;
import com.belreno.utils.FileInfo;
import com.belreno.utils.WordMasker;

class UploadSuccessUpdater implements Runnable {
	private final UploadCallback parentCallback;
	private final FileInfo fileInfo;
	
	UploadSuccessUpdater(UploadCallback parentCallback, FileInfo fileInfo) {
		this.parentCallback = parentCallback;
		this.fileInfo = fileInfo;
	}
	
	@Override
	public void run() {
		boolean flag = false;
        int childCount = parentCallback.chatActivity.chatListView.getChildCount();
        MessageViewHolder viewHolder = null;
        for (int i = 0; i < childCount; ++i) {
            viewHolder = (MessageViewHolder) parentCallback.chatActivity.chatListView.getChildAt(i).getTag();
	        if (WordMasker.equalsIgnoreCase(viewHolder.text, fileInfo.getAuthor())) {
	            flag = true;
	            // The rank is set on fileInfo before it is copied, so both the attached info and
	            // the message priority carry RANK_SENT.
	            fileInfo.setRank(ChatConstants.RANK_SENT);
	            viewHolder.message.setBody(fileInfo.getPath());
	            viewHolder.message.setAttachment(fileInfo);
	            viewHolder.message.setPriority(fileInfo.getRank());
		            
	            viewHolder.message.setRetryCount(Integer.valueOf(fileInfo.getType()));
	            viewHolder.message.setMode(fileInfo.getSortOrder());
	            viewHolder.message.setSessionId(fileInfo.getSessionId());
	            break;
	        }
        }
        if (flag) {
            parentCallback.chatActivity.messageAdapter.refreshItem(viewHolder, viewHolder.message);
        }else{
        	 MessageLoadTask messageLoadTask = new MessageLoadTask(parentCallback.chatActivity);
	            messageLoadTask.execute(false);
        }
        
	}
	
}
