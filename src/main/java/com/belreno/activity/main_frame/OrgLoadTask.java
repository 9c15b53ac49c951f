/*
 * Rebuilds the org tree from the local database and installs it in the list. doWork fills a new
 * OrgAdapter with one OrgGroup per top-level department, and each group holds its direct users and
 * one level of OrgDept children. onDone depends on the adapter that doWork created: it swaps that
 * adapter into the fragment and list view and closes the sync dialog.
 */
package com.belreno.activity.main_frame;

import android.widget.ListView;

import com.belreno.activity.BackgroundTask;
import com.belreno.model.Conversation;
import com.belreno.model.TransferProgress;
import com.belreno.model.cache.ChatDatabase;

import java.util.ArrayList;
import java.util.List;

class OrgLoadTask extends BackgroundTask {
    final OrgFragment owner;
	private OrgAdapter adapter = null;

	OrgLoadTask(OrgFragment owner) {
            
            this.owner = owner;
	}

	@Override
	protected void doWork() {		
		this.adapter = new OrgAdapter(this.owner);//创建一个Adapter
		ChatDatabase db = ChatDatabase.getInstance();

		// A fresh adapter's header count is 0, so departments are looked up under id 0.
		List<TransferProgress> groups = db.getDepartments(this.adapter.getHeaderCount());
		// move the group with id 0 to the end of the list
		if(groups != null && groups.size() > 1){
			// Example: ids [0, 5, 7] become [5, 7, 0], putting group 0 last; a list with a single
			// group is left alone.
			if(groups.get(0).getProgress() == 0){
				groups.add(groups.remove(0));
			}
		}
        // create data model for each group
		for (TransferProgress group : groups) {
			OrgGroup item = new OrgGroup(this.owner);
			item.setGroup(group);
			// A new adapter has no checked states, so every group starts collapsed.
			item.setExpanded(this.adapter.isChecked(group.getProgress()));//这里设置展开状态
			item.setUsers(db.getUsersByDept(group.getProgress()));
			
			// Group 0 gets no sub-departments and is kept only if it has users.
			if(group.getProgress()==0){
				if(item.getUserCount() > 0) this.adapter.addGroup(item); 
				continue;
			}
			
			List<TransferProgress> subGroups = db.getDepartments(group.getProgress());
			List<OrgDept> subdepts = new ArrayList<OrgDept>();
			for(TransferProgress dept:subGroups){
				OrgDept org = new OrgDept(this.owner);
				org.setModel(dept);
				org.setUsers(db.getUsersByDept(dept.getProgress()));//机构下用户
				org.setSubDepts(db.getDepartments(dept.getProgress()));
				subdepts.add(org);				
			}
			item.setSubDepts(subdepts);
			this.adapter.addGroup(item);					
		}
		if(this.adapter.getHeaderCount() != 0){
			List<Conversation> userList = db.getUsersByDept(this.adapter.getHeaderCount());
			this.adapter.setUsers(userList);
		}
	}

	@Override
	protected void onDone() {
		this.owner.adapter = this.adapter; //取缓存的Adapter

		ListView listView = (ListView) this.owner.listView.getRefreshableView(); //给主组织列表内部追加

                listView.setAdapter(this.owner.adapter);//组装显示                                                                 
		this.owner.adapter.notifyDataSetChanged(); //刷新

		if (this.owner.progressDialog != null) {
			this.owner.progressDialog.dismiss();
		}
	}

}
