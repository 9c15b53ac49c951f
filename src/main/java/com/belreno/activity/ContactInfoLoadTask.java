package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.IdGenerator;
import com.belreno.service.ServiceManager;
import com.belreno.utils.HeadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the contact off the UI thread. An unknown account closes the screen.
 */
class ContactInfoLoadTask extends AsyncTask<Void, Void, Void> {

	private ContactInfoActivity activity;

	ContactInfoLoadTask(ContactInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		activity.user = ChatDatabase.getInstance().getUserByAccount(activity.account);
		if (activity.user != null) {
			activity.userName = ChatDatabase.getInstance().getUserNameById(activity.account);
			activity.favorite = ChatDatabase.getInstance().isFavorite(activity.account);
			
			// The id is stored before the request is sent, so ContactInfoChangeListener can match
			// even a fast reply.
			activity.infoRequestId = IdGenerator.nextRequestId();
			ServiceManager.getInstance().sendUserInfoReq(activity.user.getUserId(), activity.infoRequestId);
			List<String> userIDList = new ArrayList<String>();

			userIDList.add(activity.user.getUserId());
			// stateRequestId is not renewed here. The request uses the value the activity already
			// holds.
			ServiceManager.getInstance().sendUserStateReq(userIDList, activity.stateRequestId);
			
			HeadImageUtils.loadHeadImage(activity, activity.account);
		}
		
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (activity.user != null) {
			activity.bindUserInfo();
		} else {
			// No user for this account, so there is nothing to show.
			activity.finish();
		}
	}
}
