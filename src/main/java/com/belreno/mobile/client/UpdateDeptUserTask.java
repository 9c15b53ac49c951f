/*
 * Records the version of a received department user list as the store's user list version for the
 * current user.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.DeptUserList;
import com.belreno.model.UserAccount;
import com.belreno.service.BackgroundTask;

class UpdateDeptUserTask extends BackgroundTask {
    final DeptUserList deptUserInfo;
    final DeptUserListHandler owner;

    UpdateDeptUserTask(DeptUserListHandler deptuserlisthandler, String s, DeptUserList deptuserlist) {
        super(s);
        owner = deptuserlisthandler;
        deptUserInfo = deptuserlist;
    }

    @Override
    public void performTask() {
        OrgInfoStore.getInstance(UserAccount.getInstance().getUserName(), UserAccount.getInstance().getRtxNumber()).setUserListVersion(deptUserInfo.getVersion());
    }
}
