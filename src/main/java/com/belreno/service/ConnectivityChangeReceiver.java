/*
 * Forwards every connectivity broadcast it receives to ServiceManager.sendConnectivityChange,
 * after logging the process and thread; the intent's contents are never read.
 */
package com.belreno.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectivityChangeReceiver extends BroadcastReceiver
{
    private final Logger logger = LoggerFactory.getLogger("SERVI");

	@Override
	public void onReceive(Context paramContext, Intent intent)
	{
		logger.info("receive Connectivity Change in process:" + android.os.Process.myPid() + " thread:" + Thread.currentThread().getId());
		
		ServiceManager.getInstance().sendConnectivityChange();
	}
}
