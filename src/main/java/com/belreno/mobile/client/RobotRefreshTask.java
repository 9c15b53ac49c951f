/*
 * Downloads the robot list through RobotConfigManager and schedules itself again ten minutes later
 * (600 * 1000 ms), whatever the download returned.
 */
package com.belreno.mobile.client;

import com.belreno.service.BizTask;
import com.belreno.utils.RobotConfigManager;

class RobotRefreshTask extends BizTask	{
	final NetworkClient	client;

	RobotRefreshTask(NetworkClient client, String name)	{
		super(name);
		this.client		= client;
	}

	@Override
	public	void	execute()	{
		RobotConfigManager.getInstance().downloadRobotList();
		this.runAfter(600 * 1000);
	}
}
