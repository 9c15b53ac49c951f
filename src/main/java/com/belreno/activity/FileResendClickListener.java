/*
 * Click handler that retries a file download from a chat row. The clicked view's tag holds the
 * FileInfo. Its local path is rebuilt from the directory for its type (1 image, 2 file, 3 audio,
 * any other value the other directory) plus the file name. The info is then marked as receiving
 * and downloading and handed to ServiceManager for download, and the row's loading bar is made
 * visible.
 */
package com.belreno.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belreno.model.cache.ChatConstants;
import com.belreno.service.ServiceManager;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;
import com.belreno.widget.BlockingListView;

class FileResendClickListener implements View.OnClickListener {
	private final ChatActivity chatActivity;
	
	FileResendClickListener(ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	public void onClick(View v) {
		FileInfo info = (FileInfo) v.getTag();
		if (info != null) {
			switch (info.getType()) {
			case 1:
				info.setPath(com.belreno.utils.FileUtils.resolvePath(FileUtils.IMAGE_DIR +
						info.getName() ));
				break;
			case 2:
				info.setPath(com.belreno.utils.FileUtils.resolvePath(FileUtils.FILE_DIR +
						info.getName() ));
				break;
			case 3:
				info.setPath(com.belreno.utils.FileUtils.resolvePath(FileUtils.AUDIO_DIR +
						info.getName() ));
				break;
			default:
				info.setPath(com.belreno.utils.FileUtils.resolvePath(FileUtils.OTHER_DIR +
						info.getName() ));
				break;
			}


			info.setSortOrder(FileUtils.MODE_RECEIVE);
			info.setRank(ChatConstants.RANK_DOWNLOADING);
			ServiceManager.getInstance().downloadFile(info);
			// The view is cast to TextView to look up its holder in the activity's viewTagMap;
			// with no entry, the progress display is skipped and only the download runs.
			MessageViewHolder viewHolder = (MessageViewHolder)chatActivity.viewTagMap.get((TextView)v);
			if(viewHolder != null)
			{
				ProgressBar loadingBar = viewHolder.loadingBar;
				if(loadingBar != null) {
					// The bar is set to GONE first; the checks below match the values set just
					// above, so it ends up VISIBLE.
					loadingBar.setVisibility(View.GONE);
					if(info.getSortOrder() == FileUtils.MODE_RECEIVE && info.getRank() == ChatConstants.RANK_DOWNLOADING)
					{
						if(loadingBar.getVisibility() == View.GONE)
						{
							BlockingListView chatlistView = chatActivity.chatListView;
							loadingBar.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	}
}
