/*
 * Dialog confirm handler that uploads a chosen file to the current conversation. When
 * FileUtils.basePath is set, it builds a FileInfo with the path, the name, the file's current size
 * on disk, type 2, the conversation guid and the upload priority. It then passes that info to
 * ServiceManager as a one-element array. If basePath is null, the click does nothing.
 */
package com.belreno.activity;

import android.content.DialogInterface;

import com.belreno.model.cache.ChatConstants;
import com.belreno.service.ServiceManager;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;

import java.io.File;

class SendFileConfirmListener implements DialogInterface.OnClickListener {
	private final ChatActivity chatActivity;
	private final String filePath;
	private final String fileName;

	SendFileConfirmListener(ChatActivity chatActivity, String filePath, String fileName) {
		this.chatActivity = chatActivity;
		this.filePath = filePath;
		this.fileName = fileName;
	}
		
	@Override
	public void onClick(DialogInterface dialog, int which) {
        if (FileUtils.basePath != null) {
            FileInfo messageInfo = new FileInfo();
            messageInfo.setPath(filePath);
            messageInfo.setName(fileName);
            messageInfo.setSize(new File(filePath).length());
            messageInfo.setType(2);
            messageInfo.setSessionId(chatActivity.conversationGuid);
            messageInfo.setRank(ChatConstants.PRIORITY_UPLOAD);
            // Conversation count 4 marks a group chat, the same test UploadCallback uses to choose
            // the group reply path.
            if(chatActivity.convInfo.getCount() == 4) {
            	messageInfo.setFlags(FileUtils.FLAG_GROUP_CHAT);
            }else {
            	messageInfo.setFlags(FileUtils.FLAG_SINGLE_CHAT);
            }
            ServiceManager.getInstance().uploadFiles(new FileInfo[] { messageInfo });
        }
	}

}
