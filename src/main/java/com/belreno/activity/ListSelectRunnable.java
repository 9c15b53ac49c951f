/*
 * Runnable that scrolls the department list to a fixed position, so the selection can be posted to
 * run later.
 */
package com.belreno.activity;

class ListSelectRunnable implements Runnable
{
    final DeptActivity activity;
    final int position;
    
    ListSelectRunnable(DeptActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public void run()
    {
        activity.deptList.setSelection(position);
    }
}
