package com.belreno.activity.main_frame;

import com.belreno.model.Conversation;
import com.belreno.model.TransferProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Department node under an OrgGroup. Rows: itself at 0, then its users, then one row per child
 * department.
 */
class OrgDept {
    final OrgFragment owner;
    private TransferProgress model = null;
    private boolean expanded = false;
    List<Conversation> users;
    private List<TransferProgress> subDepts;

    private Map<Conversation, OrgItem> userViews;
    private Map<TransferProgress, OrgItem> deptViews;
    
    OrgDept(OrgFragment owner){
        this.owner = owner;
        // A placeholder model keeps getModel() non-null before setModel.
        this.model = new TransferProgress();
        this.expanded = false;

        this.users = new ArrayList<Conversation>();
        this.subDepts = new ArrayList<TransferProgress>();

        this.userViews = new HashMap<Conversation, OrgItem>();
        this.deptViews = new HashMap<TransferProgress, OrgItem>();
    }
    /**
     * 
     * @return expand status of the department
     */
    public boolean isExpanded() {
    	return this.expanded;
    }
    
    /**
     * assign expand state
     * @param expanded
     */
    public void setExpanded(boolean expanded) {
    	this.expanded = expanded;
    }
    
    /**
     * 
     * @return department data model
     */
    public TransferProgress getModel() {
    	return this.model;
    }
    
    /**
     * assign users
     * @param users
     */
    public void setUsers(List<Conversation> users) {
    	this.users = users;
    }
    
    /**
     * assign subdepts
     * @param depts
     */
    public void setSubDepts(List<TransferProgress> depts) {
    	// Children are kept as models only; they cannot expand inside this list.
    	this.subDepts = depts;
    }
    
    /**
     * set data model of the department TransferProgress
     * @param dept
     */
    public void setModel(TransferProgress dept) {
    	this.model = dept;
    }

    /**
     * 
     * @return item count of the department
     */
    public int getCount() {
    	// Collapsed is one row. Expanded, 2 users and 3 children give 1 + 2 + 3 = 6 rows.
    	return this.expanded? this.subDepts.size() + this.users.size() + 1 : 1;//看有没有展开
    }
    
    /**
     * get an org item specified by a position
     * 
     * @param position
     * @return item of the position or null pointer
     */
    public OrgItem getItem(int position) {
    	OrgItem item = null;
    	//展开状态可以去查找下级
    	if(position >= this.getCount()) { //越界
    		// ignore
        } else if(position == 0) { // dept itself
        	// Own row and child rows share deptViews, keyed by TransferProgress equals and
        	// hashCode.
        	if(!this.deptViews.containsKey(this.model)) {//显示部门名称
        		OrgDeptItem view = new OrgDeptItem(this.owner, this);
        		this.deptViews.put(this.model, view);
        	}
        	item = this.deptViews.get(this.model);
        } else {
        	// Position 4 in the example: delta 3, minus 2 users is 1, so the second child
        	// department.
        	int delta = position - 1;
        	if(delta < this.users.size()) {//显示用户
        		// create user item        	
        		Conversation user = this.users.get(delta);
        		if(!this.userViews.containsKey(user)) {
        			OrgSubUserItem view = new OrgSubUserItem(this.owner, user);
        			this.userViews.put(user, view);
        		}
        		item = this.userViews.get(user);        		        		        	
        	} else {//这里显示部门组
        		delta = delta - this.users.size();
        		TransferProgress dept = this.subDepts.get(delta);
        		if(!this.deptViews.containsKey(dept)) {
        			OrgSubDeptItem view = new OrgSubDeptItem(this.owner, dept);
        			this.deptViews.put(dept, view);
        		}
        		item = this.deptViews.get(dept);
        	}
        }
    	return item;
    }
}
