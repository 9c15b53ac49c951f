/*
 * File listener for upload updates in a ChatActivity. An update that is already checked only
 * reloads the message list. Otherwise the listener waits until the activity's pendingFlag is set
 * and then looks only at the shown conversation. Count 0 marks the info checked, sends it as a
 * group or single file message, and posts UploadSuccessUpdater to the UI thread. Any other count
 * marks the file failed and dispatches the result through the IM manager.
 */
package com.belreno.activity;

import android.util.Log;

import com.belreno.model.cache.ChatConstants;
import com.belreno.service.FileListener;
import com.belreno.service.ServiceManager;
import com.belreno.utils.FileInfo;
import com.belreno.utils.WordMasker;

class UploadCallback implements FileListener {
	final ChatActivity chatActivity;
	
	UploadCallback(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	public void onFileUpdate(final FileInfo fileInfo) {
	        if (fileInfo.isChecked()) {
	            MessageLoadTask messageLoadTask = new MessageLoadTask(chatActivity);
	            messageLoadTask.execute(false, true);
	        } else {
	        	// busy-wait until the chat activity sets its completed flag
	        	while(!chatActivity.pendingFlag){
	        		Log.e("not completed",""+chatActivity.pendingFlag);
	        		 try {
						Thread.sleep(10);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
	        	}
	        	
		        if (WordMasker.equalsIgnoreCase(fileInfo.getSessionId(), chatActivity.convInfo.getRecipient())) {
			        if (fileInfo.getCount() == 0) {
				        // every open chat of the conversation hears the upload: this one sends it, the next ones
				        // only reload (FileCheckTask clears the flag after them)
				        fileInfo.setChecked(true);
				        Log.e("upload success callback", "fileinfo" + fileInfo.getPath());
				        String sessionName = fileInfo.getAuthor();
				        // Conversation count 4 selects the group reply, matching the flag choice
				        // in SendFileConfirmListener.
				        if(chatActivity.convInfo.getCount()==4) {
				        	 ServiceManager.getInstance().replyGroupFileMsg(fileInfo);
				        }else {
				        	 ServiceManager.getInstance().sendFileMsg(fileInfo);
				        }
				        chatActivity.runOnUiThread(new UploadSuccessUpdater(this, fileInfo));
			        } else {
			            fileInfo.setRank(ChatConstants.PRIORITY_FAILED);
			            // The second setRank overwrites the first, so the info is dispatched with
			            // RANK_FAILED.
			            fileInfo.setRank(ChatConstants.RANK_FAILED);
				        ServiceManager.getInstance().getImManager().dispatchMsgResult(chatActivity.conversationGuid, null, fileInfo);
			        }
		        }
	        }
	}
	
}
