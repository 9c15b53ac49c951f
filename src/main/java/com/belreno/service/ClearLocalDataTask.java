/*
 * Deletes the image, audio, file and temp folders under external storage, resyncs conversations in
 * ChatDatabase, and then notifies both the group and user dispatchers.
 */
package com.belreno.service;

import android.os.Environment;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.FileUtils;

import java.io.File;

class ClearLocalDataTask extends BizTask
{
	final ServiceManager service;

	ClearLocalDataTask(ServiceManager service, String taskName)
	{
		super(taskName);
		this.service = service;
	}

	@Override
	public void execute()
	{
		ChatDatabase manager = ChatDatabase.getInstance();

		final String[] subDirs = new String[] { FileUtils.IMAGE_DIR,
				FileUtils.AUDIO_DIR, FileUtils.FILE_DIR, FileUtils.DIR_TEMP };

		for (int i = 0; i < subDirs.length; i++)
		{
			// Each folder constant is joined to the storage root by plain concatenation, so it has
			// to carry its own leading separator.
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + subDirs[i];
			FileUtils.deleteFile(new File(path));
		}

		manager.syncConversations();
		service.groupManager.notifyListeners();
		service.userManager.notifyListeners();
	}
}
