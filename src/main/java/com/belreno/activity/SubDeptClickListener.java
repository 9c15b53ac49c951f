/*
 * Drills into a department by starting a new DeptActivity. The "deptId" extra is set to the tapped
 * department's getProgress value.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class SubDeptClickListener implements View.OnClickListener
{
    final SubDeptItem item;
    
    SubDeptClickListener(SubDeptItem item)
    {
        this.item = item;
    }
    
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(item.activity, DeptActivity.class);
        intent.putExtra("deptId", item.getDept()
            .getProgress());
        
        item.activity.startActivity(intent);
    }
    
}
