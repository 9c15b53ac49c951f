package com.belreno.service;

import android.view.Gravity;
import android.widget.Toast;

import android.os.AsyncTask;
import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatConstants;
import com.belreno.utils.FileInfo;
import com.belreno.utils.FileUtils;

import java.util.HashMap;

/**
 * Checks each file against the account's size limit for its type, then saves and sends it;
 * oversize files are only reported.
 */
class FileLimitTask extends AsyncTask<FileInfo, Object, FileInfo>
{
	final ServiceManager service;

	FileLimitTask(ServiceManager service)
	{
		super();
		this.service = service;
	}

	@Override
	protected void onPreExecute()
	{

		super.onPreExecute();

	}

	@Override
	protected FileInfo doInBackground(FileInfo... params)
	{
		for (int i = 0; i < params.length; ++i)
		{
			FileInfo file = params[i];

			// Types other than 1, 2 and 3 keep a limit of 0, so any file with a size above 0
			// counts as too large.
			int len = 0;
			UserAccount account = UserAccount.getInstance();
			switch (file.getType())
			{
				case 1:
					len = account.getSendImageLimit();
					break;

				case 2:
					len = account.getSendFileLimit();
					break;

				case 3:
					len = account.getSendAudioLimit();
					break;
			}
			
			HashMap<String, Object> resultValues = new HashMap<String, Object>();

			if (com.belreno.utils.FileUtils.getFileSize(file.getPath()) > len)
			{
				file.setRank(ChatConstants.STATE_TOO_LARGE);
				
				// 1: the file exceeds the allowed size
				resultValues.put("resultCode", 1);
				resultValues.put("maxFileLen", len);

				// publishProgress hands this map to onProgressUpdate on the main thread, where the
				// toast is shown.
				publishProgress(resultValues);
				continue;
			} else
			{
				file.setSortOrder(FileUtils.MODE_SEND);
				file.setRank(ChatConstants.STATE_READY);
				// Flags other than FLAG_UPLOAD and FLAG_DOWNLOAD only get the ready state, and
				// nothing is sent.
				if (file.getFlags() == FileUtils.FLAG_UPLOAD)//发送的是上传的文件
				{
					
					// The status becomes UPLOADING before the message is saved and UPLOADED right after it,
					// before uploadFile is called.
					file.setStatus(ChatConstants.STATE_UPLOADING);
					
					file.setFlags(ChatConstants.NEW); // saved as a new group message row; not sent, as it is not PENDING
					service.imManager.sendGroupFile(file);
					file.setFlags(ChatConstants.SENT); // from now on its results update that row

					file.setStatus(ChatConstants.STATE_UPLOADED);
					service.uploadFile(file);
				} 
				else if (file.getFlags() == FileUtils.FLAG_DOWNLOAD)
				{
					ProtocolMessage message = service.imManager.buildFileMsgRequest(file);
					file.setFlags(ChatConstants.NEW); // saved as a new message row, which gives the file its message guid
					service.imManager.dispatchMsgResult(file.getSessionId(), message.getMessageList(), file);
					file.setFlags(ChatConstants.SENT); // from now on its results update that row
					
					service.uploadFile(file);

				}
			}
		}

		// Callers must pass at least one file; only params[0] is returned, so onPostExecute
		// updates that file alone.
		return params[0];
	}

	@Override
	protected void onProgressUpdate(Object... values)
	{
		
		// values[0] is the map built in doInBackground, the only thing published.
		HashMap<String, Object> resultValues = (HashMap<String, Object>) values[0];
		int result = (Integer) resultValues.get("resultCode");
		if (result == 1)
		{
			int len = (Integer) resultValues.get("maxFileLen");
			
			// The %1 placeholder in the resource string is replaced with the limit value.
			String tipLenString=new String(App.appContext.getString(R.string.str_send_file_Max_limit));
			tipLenString=tipLenString.replace("%1", String.valueOf(len));
			
			Toast toast = Toast.makeText(App.appContext, tipLenString, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		
	}

	@Override
	protected void onPostExecute(FileInfo result)
	{
		// The checked flag is set only for this notice (the open chats reload) and then put back; holding the
		// file's lock keeps the upload's own notice (FileCheckTask, on another thread) from reading it meanwhile.
		synchronized (result)
		{
			boolean claimed = result.isChecked();
			result.setChecked(true);
			service.recordCache.notifyListeners(result);

			result.setChecked(claimed);
		}
		
		super.onPostExecute(result);
	}
}
