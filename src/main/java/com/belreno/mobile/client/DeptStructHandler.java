/*
 * Takes a department structure push, normalizes it, and hands it to UpdateDeptStructTask, which
 * records its version.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.DeptList;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.service.BackgroundThread;

class DeptStructHandler implements ProtoHandler {
    final NetworkClient handler;

    DeptStructHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        DeptList deptstruct = protocolfactory.getDeptStruct();
        // normalize() runs on the receiving thread, before the list is handed to the task.
        deptstruct.normalize();
        BackgroundThread.runTask(new UpdateDeptStructTask(this, "updateLatestDeptStruct", deptstruct));
    }
}
