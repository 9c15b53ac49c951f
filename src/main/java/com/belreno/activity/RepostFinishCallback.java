package com.belreno.activity;

/**
 * Closes the repost screen as soon as any result arrives, whatever id it carries.
 */
class RepostFinishCallback implements ResultCallback {
	
	final RepostToConversation activity;
	
	RepostFinishCallback(RepostToConversation activity)
	{
		this.activity = activity;
	}

    @Override
	public void onResult(String id) {

    	activity.finish();
    	
    }
}
