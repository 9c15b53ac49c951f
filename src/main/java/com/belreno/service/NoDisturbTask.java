/*
 * Task-thread job that sends a NODISTURB_REQ packet whose option is ON or OFF, following the flag
 * given at construction.
 */
package com.belreno.service;

import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.FileOption;
import com.belreno.mobile.protocol.FileOptionFactory;
import com.belreno.mobile.protocol.FileOptionValue;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;

class NoDisturbTask extends BizTask
{
	final ServiceManager service;
	final boolean noDisturb;

	NoDisturbTask(ServiceManager service, String name, boolean flag)
	{
		super(name);
		this.service = service;
		this.noDisturb = flag;
	}

	@Override
	public void execute()
	{
		ProtocolMessage ps = ProtocolFactory.createMessage();
		ps.setCommand(Command.NODISTURB_REQ);
		FileOption fo = FileOptionFactory.newBuilder();
		if (noDisturb)
		{
			fo.setValue(FileOptionValue.ON);
		}
		else
		{
			fo.setValue(FileOptionValue.OFF);
		}
		
		ps.setOption(fo);
		// build turns the assembled message into the packet that imManager.sendPacket sends, so
		// the option has to be set before this call.
		service.imManager.sendPacket(ps.build());
	}
}
