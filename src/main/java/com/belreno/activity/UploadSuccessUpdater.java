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
	            fileInfo.setRank(ChatConstants.RANK_SENT);
	            viewHolder.message.setMessage(fileInfo.getPath());
	            viewHolder.message.setFileInfo(fileInfo);
	            viewHolder.message.setRank(fileInfo.getRank());
		            
	            viewHolder.message.setType(Integer.valueOf(fileInfo.getType()));
	            viewHolder.message.setSortOrder(fileInfo.getSortOrder());
	            viewHolder.message.setDate(fileInfo.getDate());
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
