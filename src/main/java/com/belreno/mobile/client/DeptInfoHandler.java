/*
 * Receives a department info list and hands it to a DeptInfoTask on the background thread, so the
 * database write happens off the calling thread. No reply is written on the channel.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.RequestInfoList;
import com.belreno.service.BackgroundThread;

class DeptInfoHandler implements ProtoHandler {
    final NetworkClient client;

    DeptInfoHandler(NetworkClient client) {
	this.client = client;
    }

    @Override
    public void handle(ProtocolFactory protocol, org.jboss.netty.channel.Channel channel) {
	RequestInfoList msg = protocol.getRequestInfoList();
	// do db operation in background thread.
	DeptInfoTask task = new DeptInfoTask(this, "DeptInfoAckTask", msg);
	BackgroundThread.runTask(task);
    }
}
