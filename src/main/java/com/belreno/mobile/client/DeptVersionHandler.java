/*
 * Reacts to the org version ack by deciding whether the organisation data must be fetched again,
 * and then re-arms the periodic version query.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.VersionInfo;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.model.UserAccount;
import com.belreno.service.IntegerEventDispatcher;

class DeptVersionHandler implements ProtoHandler {
    final NetworkClient handler;

    DeptVersionHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        VersionInfo orgversionack = protocolfactory.getOrgVersionAck();
        OrgInfoStore orginfostore = OrgInfoStore.getInstance(UserAccount.getInstance().getUserName(), UserAccount.getInstance().getRtxNumber());
        orginfostore.setVersion(orgversionack.getVersion());
        // A different organisation makes the stored version meaningless, so it is reset to 0.
        // Example: stored org 5, ack org 7 with version 12 resets to 0, and 0 ≠ 12 forces a sync.
        if (orginfostore.getOrgId() != orgversionack.getOrgId()) {
            orginfostore.setOrgId(orgversionack.getOrgId());
            orginfostore.setOrgVersion(0);
        }
        // orgVersion is also written by UpdateDeptStructTask when a structure arrives. A match
        // means no download, and only the file listeners are woken.
        if (orginfostore.getOrgVersion() != orgversionack.getVersion()) {
            orginfostore.setOrgData(orgversionack.getFileKey());
            orginfostore.setGson(orgversionack.getDecryptKey());
            handler.syncFileOrg();
            orginfostore.setOrgUpdateTime(System.currentTimeMillis());
        } else {
            handler.serviceHub.getFileManager().notifyListeners(IntegerEventDispatcher.MODE_SINGLE);
        }
        // 0x5265c00 ms is 86,400,000 ms, which is 24 hours until the next version query.
        handler.queryOrgVersionTask.runAfter(0x5265c00L);
    }
}
