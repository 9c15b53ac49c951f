/*
 * Downloads the organisation file when the stored version differs from the local org version. On
 * success it hands the result to the client, deletes the cached file of the old version and
 * records the new version as local. The connecting flag keeps a second run from starting while one
 * is in progress. File manager listeners get MODE_NONE before the check and MODE_SINGLE after any
 * download attempt.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.UserDirectory;
import com.belreno.model.UserAccount;
import com.belreno.service.BizTask;
import com.belreno.service.IntegerEventDispatcher;
import com.belreno.service.ServiceManager;

class OrgSyncTask extends BizTask	{
	final NetworkClient	client;
	OrgSyncTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{

		if (client.loggedIn && !client.connecting)	{
			client.connecting = true;
			OrgInfoStore	info = OrgInfoStore.getInstance(UserAccount.getInstance().getUserName(), UserAccount.getInstance().getRtxNumber());
			client.log.debug("org--local version is " + info.getOrgVersion() + ", server version is " + info.getVersion());
			ServiceManager.getInstance().getFileManager().notifyListeners(IntegerEventDispatcher.MODE_NONE);
			if (info.getVersion() != info.getOrgVersion())
			{
				OrgFileDownloader downloader = new OrgFileDownloader();
				int ret = downloader.downloadOrg();
				if (ret == 0)
				{
					client.log.debug("org--file down success ");
					UserDirectory orgList = downloader.getResult();
					client.onOrgUserListAck(orgList, info.getVersion(), info.getOrgVersion());
					client.log.debug("syncOrgDatabase");
					// Uses the old org version, so this call must come before setOrgVersion
					// overwrites it.
					client.deleteCachedFile(info.getOrgVersion());
					info.setOrgVersion(info.getVersion());
					ServiceManager.getInstance().getFileManager().notifyListeners(IntegerEventDispatcher.MODE_SINGLE);
				}
				else{
					// A result of -4 starts a new org version query. On any failure the local
					// version stays as it was, so the next run tries again.
					if(ret == -4)
					{
						client.queryOrgVersionTask.run();
					}
					client.log.error("downOrgFile fail");
					ServiceManager.getInstance().getFileManager().notifyListeners(IntegerEventDispatcher.MODE_SINGLE);
				}
			}
			client.connecting = false;
		}
	}
}
