/*
 * Takes the user info ack from the message and passes it to BackgroundThread.runTask inside a
 * UserInfoUpdateTask, which saves the users.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.UserListResponse;
import com.belreno.service.BackgroundThread;

class UserInfoAckHandler implements ProtoHandler {
    final NetworkClient handler;

    UserInfoAckHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        UserListResponse userinfoack = protocolfactory.getUserInfoAck();
        BackgroundThread.runTask(new UserInfoUpdateTask(this, "UserInfoAckTask", userinfoack));
    }
}
