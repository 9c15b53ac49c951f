/*
 * Click handler that opens the file named by a chat row's tag string, which must be non-null
 * because it is used without an empty check. The tag is masked according to its marker, and for
 * the failed variants it is cut by offsets from the end into path and guid. The file's MIME type
 * then picks audio/amr playback inside the chat, or an ACTION_VIEW intent. When no app can handle
 * the intent, an alert is shown instead.
 */
package com.belreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belreno.utils.AppUtils;
import com.belreno.utils.FileUtils;
import com.belreno.utils.WordMasker;

import java.io.File;

class OpenFileClickListener2 implements View.OnClickListener {
	private final ChatActivity chatActivity;
	
	OpenFileClickListener2(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}
	
	public void onClick(View v) {
		String filePath=(String) v.getTag();
		WordMasker masker = new WordMasker();
        String path=null;
		String guid = null;
		if (filePath.contains("[tab-failed][guid]{")) {
			masker.addWord("[tab-failed][guid]");
			masker.addWord("[msgGuid]");
			String result = masker.mask(filePath);
			// Offsets count back from the end: for a 100-character masked result, path is
			// characters 0 to 26, guid is 26 to 64, and the last 36 are dropped.
			path = result.substring(0, result.length() - 36 - 38);
			guid = result.substring(result.length() - 36 - 38,
					result.length() - 36);
			result.substring(result.length() - 36);
		} else if (filePath.contains("[tab-failed][guid]")) {
			masker.addWord("[tab-failed][guid]");
			masker.addWord("[msgGuid]");
			String result = masker.mask(filePath);
			// Same cut with 36 instead of 38 for the guid: a 100-character result gives path 0 to
			// 28 and guid 28 to 64.
			path = result.substring(0, result.length() - 36 - 36);
			guid = result.substring(result.length() - 36 - 36,
					result.length() - 36);
			result.substring(result.length() - 36);
		}
		else {
			masker.addWord("[tab-success]");
			path = masker.mask(filePath);
		}
		final File file = new File(path);
		String mimeType = AppUtils.getMimeType(file.getName());
		if(mimeType.equals("audio/amr")) {
			chatActivity.playVoiceFile(file, v);
		}else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), mimeType);
            if (ChatActivity.canHandleIntent(chatActivity, intent)) {
            	chatActivity.startActivity(intent);
            } else {
            	chatActivity.showAlert("打开失败，系统不支持此类型文件！");
            }
		}
	}
}
