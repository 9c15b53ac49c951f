/*
 * Background task that compares the trimmed name with the original and writes it to ChatDatabase.
 */
package com.belreno.activity;

import android.os.AsyncTask;

import com.belreno.model.cache.ChatDatabase;
import com.belreno.utils.WordMasker;

/**
 * Stores the edited group name as the group's favourite name. An empty name, or one equal to the
 * name the screen was opened with, stores nothing.
 */
class SaveTeamNameTask extends AsyncTask<Void, Void, Void> {
	final String groupGuid;
	final String groupName;
	final String originalName;

	SaveTeamNameTask(AlertTeamNameActivity activity) {
		// Read now: the activity finishes right after starting the task.
		groupGuid = activity.groupGuid;
		groupName = activity.groupName.trim();
		originalName = activity.originalName;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The comparison uses the trimmed text, so Team A with spaces around it, against an
		// original of Team A, stores nothing.
		if (!WordMasker.isEmpty(groupName) && !groupName.equals(originalName)) {
			ChatDatabase.getInstance().setFavoriteName(groupGuid, groupName);
		}
		return null;
	}
}
