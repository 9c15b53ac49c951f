/*
 * Runnable that redraws the department list. It reads activity.deptAdapter when it runs, so it
 * refreshes whichever adapter is installed at that moment.
 */
package com.belreno.activity;

class RefreshRunnable2 implements Runnable
{
    final DeptActivity activity;
    
    RefreshRunnable2(DeptActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        activity.deptAdapter.notifyDataSetChanged();
    }
}
