/*
 * Runs in a single transaction and updates the users from startIndex through endIndex inclusive
 * through UserDao.updateUser, casting each raw list element to UserDetail.
 */
package com.belreno.model.cache;

import com.belreno.dao.lite.DbTask;
import com.belreno.dao.lite.DbTransaction;
import com.belreno.mobile.protocol.UserDetail;

import java.util.List;

class UserBatchTask extends DbTask {

	final UserDao owner;
	final int startIndex;
	final int endIndex;
	final List users;

	UserBatchTask(UserDao owner, int startIndex, int endIndex, List users) {
		this.owner = owner;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.users = users;
	}

	@Override
	protected void doInTransactionNoResult(DbTransaction tx) {
		// The index is inclusive at both ends, so endIndex must be less than users.size().
		for (int i = startIndex; i <= endIndex; i++) {
			UserDetail user = (UserDetail) users.get(i);
			owner.appHolder.logger.debug("update user info:" + user.getUserName()
					+ "," + user.getDisplayName() + "," + user.getUserId());
			owner.updateUser(user);
		}
	}

}
