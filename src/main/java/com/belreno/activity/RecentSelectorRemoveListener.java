/*
 * Starts RecentSelectorRemoveTask, which saves the current selection as favorites in the
 * background and then finishes the selector.
 */
package com.belreno.activity;

import android.view.View;

class RecentSelectorRemoveListener implements View.OnClickListener{
	
	final RecentSelectorActivity activity;
	
	RecentSelectorRemoveListener(RecentSelectorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		RecentSelectorRemoveTask worker = new RecentSelectorRemoveTask(activity);
        worker.start();
	}    		
}
