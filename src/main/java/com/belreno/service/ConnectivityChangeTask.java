/*
 * Forwards a network change to ServiceManager's NetworkClient through onNetworkChanged.
 */
package com.belreno.service;

class ConnectivityChangeTask extends BizTask
{
	final ServiceManager service;
	 
	ConnectivityChangeTask(ServiceManager service, String taskName)
	{
		super(taskName);
		this.service = service;
	}

	@Override
	public void execute()
	{
		service.imManager.onNetworkChanged();
	}
}
