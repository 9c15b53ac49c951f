/*
 * Handles the reply to a user-state request. When the reply's id matches the activity's
 * stateRequestId, it moves the returned statuses into activity.userStates and asks the UI thread
 * to redraw.
 */
package com.belreno.activity;

import com.belreno.mobile.protocol.UserStatus;
import com.belreno.service.IntCallback;
import com.belreno.service.ServiceManager;

class DeptDataCallback implements IntCallback
{
    final DeptActivity activity;
    
    DeptDataCallback(DeptActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onIntResult(int result)
    {
        if(result == activity.stateRequestId)
        {
            // removeItems takes this id's statuses out of the shared user cache. Names are
            // lower-cased so that UserItem's lower-cased raw-name lookup finds them.
            for(UserStatus status : ServiceManager.getInstance().getUserCache().removeItems(result))
            {
                String name = status.getName().toLowerCase();
                activity.userStates.put(name, status.getStatus());
            }
            
            activity.runOnUiThread(activity.refreshRunnable);
        }
    }
}
