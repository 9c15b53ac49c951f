/*
 * Loads a contact for ContactInfoActivity off the UI thread and starts its network lookups.
 * doInBackground fills userInfo, deptName and isInContacts from ChatDatabase. It then sends an
 * info request tagged with a fresh infoRequestId and a state request tagged with sessionType,
 * whose replies the change and data listeners match by those ids. onPostExecute binds the user, or
 * finishes the activity when no user was found.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.IdGenerator;
import com.belreno.service.ServiceManager;
import com.belreno.utils.HeadImageUtils;

import java.util.ArrayList;
import java.util.List;

class ContactInfoLoadTask extends AsyncTask<Void, Void, Void> {

	private ContactInfoActivity activity;

	ContactInfoLoadTask(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		activity.userInfo = ChatDatabase.getInstance().getUserByAccount(activity.userGuid);
		if (activity.userInfo != null) {
			activity.deptName = ChatDatabase.getInstance().getUserNameById(activity.userGuid);
			activity.isInContacts = ChatDatabase.getInstance().isFavorite(activity.userGuid);
			
			// The id is stored before the request is sent, so a reply that arrives at once already
			// finds a matching infoRequestId.
			activity.infoRequestId = IdGenerator.nextRequestId();
			ServiceManager.getInstance().sendUserInfoReq(activity.userInfo.getRawName(), activity.infoRequestId);
			List<String> userIDList = new ArrayList<String>();

			userIDList.add(activity.userInfo.getRawName());
			ServiceManager.getInstance().sendUserStateReq(userIDList, activity.sessionType);
			
			HeadImageUtils.loadHeadImages(activity, activity.userGuid);
		}
		
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (activity.userInfo != null) {
			activity.bindUser();
		} else {
			activity.finish();
		}
	}
}
