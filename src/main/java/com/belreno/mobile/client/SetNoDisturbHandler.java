/*
 * Takes the no-disturb setting from the message and passes it to BackgroundThread.runTask inside a
 * SetNoDisturbTask, which applies it to GeneralSettings.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.FileSwitch;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.service.BackgroundThread;

class SetNoDisturbHandler implements ProtoHandler {
    final NetworkClient handler;

    SetNoDisturbHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        FileSwitch nodisturbsetting = protocolfactory.getNoDisturb();
        BackgroundThread.runTask(new SetNoDisturbTask(this, "SetNodisturb", nodisturbsetting));
    }
}
