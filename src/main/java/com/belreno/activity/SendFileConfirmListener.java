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
            messageInfo.setDate(chatActivity.conversationGuid);
            messageInfo.setPriority(ChatConstants.PRIORITY_UPLOAD);
            if(chatActivity.convInfo.getChatType() == 4) {
            	messageInfo.setAuthor(FileUtils.GROUP_AUTHOR);
            }else {
            	messageInfo.setAuthor(FileUtils.PRIVATE_AUTHOR);
            }
            ServiceManager.getInstance().uploadFiles(new FileInfo[] { messageInfo });
        }
	}

}
