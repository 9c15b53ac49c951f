/*
 * Saves the users from a user info ack, clears the request id that asked for them from the
 * client's pending map, and then notifies the group cache.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.UserListResponse;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BackgroundTask;

import java.util.List;

class UserInfoUpdateTask extends BackgroundTask {
    final UserListResponse userInfoAck;
    final UserInfoAckHandler handler;

    UserInfoUpdateTask(UserInfoAckHandler userinfoackhandler, String s, UserListResponse userinfoack) {
        super(s);
        handler = userinfoackhandler;
        userInfoAck = userinfoack;
    }

    @Override
    public void performTask() {
        ChatDatabase chatdatabase = ChatDatabase.getInstance();
        // A response without a request id is treated as request 0.
        int i = 0;
        if (userInfoAck.hasRequestId()) {
            i = userInfoAck.getRequestId();
        }
        handler.handler.log.debug((new StringBuilder("req id: ")).append(i).append(",").
				append(userInfoAck.getCount()).append(" users information").toString());
        // A zero-count answer drops the pending entry before the save; otherwise it is dropped
        // after the save. Either way it is gone before listeners run.
        if (handler.handler.userIdsByCategory.containsKey(i) &&
				userInfoAck.getCount() <= 0) {
            List list = (List)handler.handler.userIdsByCategory.get(i);
            handler.handler.userIdsByCategory.remove(Integer.valueOf(i));
        }
        chatdatabase.saveUsers(userInfoAck.getUserList());
        if (handler.handler.userIdsByCategory.containsKey(i)) {
            handler.handler.userIdsByCategory.remove(Integer.valueOf(i));
        }
        // Listeners receive the request id, or 0 when it is absent.
        handler.handler.serviceHub.getGroupCache().notifyListeners(i);
    }
}
