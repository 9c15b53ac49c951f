/*
 * Opens DeptActivity when a sub-department row is tapped, passing the department's getProgress
 * value as the "deptId" extra; sub-department rows are not expanded in place, so this is how they
 * are opened.
 */
package com.belreno.activity.main_frame;

import android.content.Intent;
import android.view.View;

import com.belreno.activity.DeptActivity;

class DeptClickListener implements View.OnClickListener{
	final OrgSubDeptItem subDept;
	DeptClickListener(OrgSubDeptItem subDept) {
		this.subDept = subDept;
	}

	@Override
	public void onClick(View v) {
		//主界面进入机构详情页
		Intent intent = new Intent(this.subDept.owner.getActivity(), DeptActivity.class);					
		intent.putExtra("deptId", this.subDept.dept.getProgress()); //ID传入
		this.subDept.owner.getActivity().startActivity(intent);						
	}
}
