/*
 * File listener that acts only on updates for the conversation shown in its ChatActivity,
 * comparing session id and recipient without regard to case. The update's count selects the
 * reaction: 0 posts a success updater, 1 a failed-row updater, 2 a network-error toast, 4 nothing,
 * and any other value a generic failure toast. Each reaction is posted with runOnUiThread so that
 * all view work runs on the UI thread.
 */
package com.belreno.activity;

import android.util.Log;

import com.belreno.service.FileListener;
import com.belreno.utils.FileInfo;
import com.belreno.utils.WordMasker;

class DownloadCallback implements FileListener {
	final ChatActivity chatActivity;
	
	DownloadCallback(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}
	
	public void onFileUpdate(final FileInfo fileInfo) {
		if (WordMasker.equalsIgnoreCase(fileInfo.getSessionId(), chatActivity.convInfo.getRecipient())) {
		    if (fileInfo.getCount() == 0) {
		    	chatActivity.runOnUiThread(new DownloadSuccessUpdater(this, fileInfo));
		    } else if (fileInfo.getCount() == 1) {	// 下载失败回调函数
		    	Log.v("@dev", "not found");
		    	chatActivity.runOnUiThread(new DownloadFailedUpdater(this, fileInfo));
		    } else if(fileInfo.getCount() == 2){	// 网络连接异常
		    	chatActivity.runOnUiThread(new NetworkErrorToast(this));
		    }else if(fileInfo.getCount() == 4){
		    }else {
		    	chatActivity.runOnUiThread(new DownloadFailedToast(this));
		    }
		}
	}

}
