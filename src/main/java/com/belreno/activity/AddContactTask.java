/*
 * Saves the activity's selected ids as favorites off the UI thread, then, if any were selected,
 * shows a success toast and closes the activity.
 */
package com.belreno.activity;

import android.widget.Toast;

import com.belreno.model.cache.ChatDatabase;

class AddContactTask extends BackgroundTask
{
	final SelChatReceiversActivity activity;

	AddContactTask(SelChatReceiversActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected void doWork()	{
		ChatDatabase.getInstance().addFavorites(activity.selectedIds);
	}

	@Override
	protected void onDone(){
		if(activity.selectedIds.size() > 0){
			Toast.makeText(activity,"添加常联系人成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}

}
