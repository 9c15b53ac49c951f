/*
 * Records the version of a received department structure as the store's orgVersion, which
 * DeptVersionHandler compares against later acks.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.DeptList;
import com.belreno.model.UserAccount;
import com.belreno.service.BackgroundTask;

class UpdateDeptStructTask extends BackgroundTask {
    final DeptList deptStruct;
    final DeptStructHandler owner;

    UpdateDeptStructTask(DeptStructHandler deptstructhandler, String s, DeptList deptstruct) {
        super(s);
        owner = deptstructhandler;
        deptStruct = deptstruct;
    }

    @Override
    public void performTask() {
        OrgInfoStore.getInstance(UserAccount.getInstance().getUserName(), UserAccount.getInstance().getRtxNumber()).setOrgVersion(deptStruct.getVersion());
    }
}
