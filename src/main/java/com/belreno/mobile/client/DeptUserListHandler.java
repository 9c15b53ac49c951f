/*
 * Logs how many departments a department user list ack carries, then hands the list to
 * UpdateDeptUserTask, which records its version in the org info store.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.DeptUserList;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.service.BackgroundThread;

import java.util.List;

class DeptUserListHandler implements ProtoHandler {
    final NetworkClient handler;

    DeptUserListHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        DeptUserList deptuserlist = protocolfactory.getDeptUserList();
        List list = deptuserlist.getDeptsList();
        handler.log.debug((new StringBuilder("org--user list ack, ")).append(list.size()).append(" depts").toString());
        BackgroundThread.runTask(new UpdateDeptUserTask(this, "updateLatestDeptUserInfo", deptuserlist));
    }
}
