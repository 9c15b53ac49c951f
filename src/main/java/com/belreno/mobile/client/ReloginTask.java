/*
 * Tries to get the client logged in again, holding a partial wake lock for the length of one run.
 * A client that thinks it is logged in while no channel is connected is disconnected first. Then a
 * login starts, and the task schedules itself again five seconds later, repeating until it finds
 * loggedIn true. With an invalid account it logs in only while App.started is false.
 */
package com.belreno.mobile.client;

import android.content.Context;
import android.os.PowerManager;

import com.belreno.mobile.App;
import com.belreno.model.UserAccount;
import com.belreno.service.BizTask;

class ReloginTask extends BizTask	{
	final NetworkClient	client;
	private	android.os.PowerManager.WakeLock	wakeLock	= null;

	ReloginTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		try {
			acquireWakeLock();
			UserAccount  info = UserAccount.getInstance();
			if (info.isValid()) {
				ChannelManager channel = ChannelManager.getInstance();
				if (client.loggedIn && !channel.isConnected()) {
					client.log.debug("Mobileclient m_reloginTask:channel was disconnected, "
							+ "but still think logged in already, this is wrong state, will disconnect");
					client.disconnect();
				}
				if (!client.loggedIn) {
					client.log.debug("Mobileclient m_reloginTask:start to log in");
					// reportFailures is set to false before every automatic attempt made here.
					client.reportFailures = false;
					client.login(UserAccount.getInstance());
					this.runAfter(5000); //run again after 5 seconds
				}
				else	{
					client.log.debug("already logged in, do nothing in this case");
				}
			}
			else if (!App.started) {
				client.log.info("relogin task came to loginInfo is invalid flow,will manual login");
				client.disconnect();
				client.login(info);
			}
		}
		finally {
			releaseWakeLock();
		}
	}

	/**
	 * The lock is created once and then reused. Because acquire is called only when the lock is
	 * not held, the single release in execute frees it fully even with reference counting on.
	 */
	private void acquireWakeLock() {
		if (wakeLock == null)  {
			PowerManager pwrManager = (PowerManager)App.appContext.getSystemService(Context.POWER_SERVICE);
			wakeLock = pwrManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ReloginLock");
			wakeLock.setReferenceCounted(true);
		}
		if (!wakeLock.isHeld()) {
			client.log.debug("ReloginLock WakeLock was acquired");
			wakeLock.acquire();
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			client.log.debug("ReloginLock WakeLock was released");
			wakeLock.release();
		}
	}
}
