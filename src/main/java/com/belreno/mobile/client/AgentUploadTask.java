/*
 * Background task that, when run, posts the agent bytes given at construction through a new
 * OrgFileDownloader's uploadAgent and drops the status code it returns.
 */
package com.belreno.mobile.client;

import com.belreno.service.BackgroundTask;

class AgentUploadTask extends BackgroundTask {
    final AgentInfoHandler handler;
    final byte[] agentData;

    AgentUploadTask(AgentInfoHandler outer, java.lang.String name, byte[] bytes) {
        super(name);
        this.handler = outer;
        this.agentData = bytes;
    }

    @Override
    public void performTask() {
        OrgFileDownloader uploader = new OrgFileDownloader();
        uploader.uploadAgent(this.agentData);
    }
}
