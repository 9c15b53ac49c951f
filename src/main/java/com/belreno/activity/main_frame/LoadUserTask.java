/*
 * Loads the current user for SettingFragment and asks the service about it. The first run reads
 * the user from ChatDatabase, sends a user-info request tagged with a fresh requestId and starts
 * head-image loading. Every run with a user then requests its state under the fragment's
 * sessionId, and onDone refreshes the header.
 */
package com.belreno.activity.main_frame;

import com.belreno.activity.BackgroundTask;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.IdGenerator;
import com.belreno.service.ServiceManager;
import com.belreno.utils.HeadImageUtils;

import java.util.ArrayList;
import java.util.List;

class LoadUserTask extends BackgroundTask {
	final SettingFragment fragment;
	LoadUserTask(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	protected void doWork() {
		if (fragment.currentUser == null) {
			fragment.currentUser = ChatDatabase.getInstance().getCurrentUser();
			if (fragment.currentUser == null) {
				// When the database has no user, no requests go out and onDone skips the header.
				return;
			}
			fragment.requestId = IdGenerator.nextRequestId();
			ServiceManager.getInstance().sendUserInfoReq(fragment.currentUser.getRawName(), fragment.requestId);
			HeadImageUtils.loadHeadImages(fragment, fragment.currentUser.getKey());
		}

		List<String> contacts = new ArrayList<String>();
		contacts.add(fragment.currentUser.getRawName());
		ServiceManager.getInstance().sendUserStateReq(contacts, fragment.sessionId);
	}

	@Override
	protected void onDone() {
		if (fragment.currentUser != null) {
			fragment.refreshHeader();
		}
	}

}
