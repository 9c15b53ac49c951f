/*
 * Logs a pushed batch of user presence states, stores it in the user cache under the message's
 * version, and notifies that cache's listeners with the same number.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.StatusList;
import com.belreno.mobile.protocol.UserStatus;

import java.util.Iterator;

class UserStateHandler implements ProtoHandler {
    final NetworkClient handler;

    UserStateHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        StatusList statuslist = protocolfactory.getStatusList();
        // The version acts as the request id; it is 0 when absent.
        int i = 0;
        if (statuslist.hasVersion()) {
            i = statuslist.getVersion();
        }
        handler.log.debug((new StringBuilder("req id: ")).append(i).append(",").
				append(statuslist.getUsersCount()).append(" users state").toString());
        UserStatus userstatus;
        // The loop body only fetches; each user's name and status is logged in the update clause.
        for (Iterator iterator = statuslist.getUsersList().iterator();
			 iterator.hasNext();
			 handler.log.debug((new StringBuilder()).
					 append(userstatus.getName()).
					 append(",").append(userstatus.getStatus()).toString())) {
            userstatus = (UserStatus)iterator.next();
        }

        // The whole list goes to the cache keyed by the id, and listeners are woken after the
        // store.
        handler.serviceHub.getUserCache().putItems(i, statuslist.getUsersList());
        handler.serviceHub.getUserCache().notifyListeners(i);
    }
}
