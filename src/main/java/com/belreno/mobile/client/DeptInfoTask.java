/*
 * Background task that writes the item list of a received RequestInfoList into the chat database's
 * department records.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.RequestInfoList;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.BackgroundTask;

class DeptInfoTask extends BackgroundTask {
    final DeptInfoHandler handler;
    final RequestInfoList info;

    DeptInfoTask(DeptInfoHandler handler, String name, RequestInfoList info) {
	super(name);
	this.handler = handler;
	this.info = info;
    }

    @Override
    public void performTask() {
	ChatDatabase database = ChatDatabase.getInstance();
	database.updateDepartments(info.getItemList());

    }

}
