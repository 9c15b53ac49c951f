package com.belreno.activity.main_frame;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belreno.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A data adapter class for displaying organisational tree structure
 */
class OrgAdapter extends BaseAdapter {

	final OrgFragment owner;
	/**
	 * Rows are the loose users first, then each group's rows in insertion order.
	 */
	private List<OrgGroup> groups;
	private List<Conversation> users;
	private Map<Conversation, OrgItem> viewCache;
	private SparseBooleanArray checkedStates;
	/**
	 * Only the initializer writes this, so it stays 0; OrgLoadTask uses it as the parent
	 * department id.
	 */
	private int headerCount = 0;
	private LayoutInflater inflater = null;

	/**
	 * constructor
	 */
	public OrgAdapter(OrgFragment owner) {
		this.owner = owner;
		this.groups = new ArrayList<OrgGroup>();
		this.users = new ArrayList<Conversation>();
		this.viewCache = new HashMap<Conversation, OrgItem>();
		this.checkedStates = new SparseBooleanArray();
	}

	/**
	 * assign users
	 * @param users
	 */
	public void setUsers(List<Conversation> users) {
		this.users = users;
	}

	/**
	 * add group
	 * @param group
	 */
	public void addGroup(OrgGroup group) {
		this.groups.add(group);
	}

	/**
	 * getter
	 * @return count of leading items
	 */
	public int getHeaderCount() {
		return this.headerCount;
	}

	/**
	 * assign check state for the group
	 * @param groupId
	 * @param checked
	 */
	public void setChecked(int groupId, boolean checked) {
		this.checkedStates.put(groupId, checked);
	}

	/**
	 * check if the group is checked
	 * @param groupId
	 */
	public boolean isChecked(int groupId) {
		// Unknown group ids read as collapsed.
		return this.checkedStates.indexOfKey(groupId) < 0 ? false : this.checkedStates.get(groupId);
	}

	/**
	 * get an item specified by a position
	 * 
	 * @param position
	 * @return org item at the position or null pointer
	 */
	private OrgItem getItemAt(int position) {
		// Example: 2 users, group A of 3 rows, group B of 1: position 4 is row 2 of A, position 5
		// row 0 of B.
		OrgItem item = null;
		//先寻址用户，再查询组级
		if (position < 0 || position >= this.users.size()) {
			//减去用户数量，进行数据偏移
			int delta = position - this.users.size();
			for (OrgGroup group : this.groups) {
				if (delta < group.getCount()) { //这里组到人
					item = group.getItem(delta);
					break;
				} else {
					delta = delta - group.getCount();
				}
			}
		} else{//用户列表数据可以显示
			Conversation user = this.users.get(position);//获得用户数据
			// One item per user, reused across binds; relies on Conversation equals and hashCode.
			if (!this.viewCache.containsKey(user)) { //首次加载时创建
				OrgUserItem view = new OrgUserItem(this.owner, user); //创建用户组件显示
				this.viewCache.put(user, view); //加入到缓存
			}
			item = this.viewCache.get(user);
		}
		return item;
	}

	/**
	 * get total item count of the groups and sub groups
	 */
	private int getGroupItemCount(){
		int count = 0;
		for(OrgGroup group:this.groups) {
			count = count + group.getCount();
		}
		return count;
	}
	/**
	 * get count of all org items
	 */
	@Override
	public int getCount() {
		return getGroupItemCount() + this.users.size();
	}

	/**
	 * get item object by a position
	 * 
	 * @param position
	 * @return object or null pointer
	 */
	@Override
	public Object getItem(int position) {
		return this.getItemAt(position);
	}

	/**
	 * get item id
	 */
	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when a group is expanded or collapsed.
		return position;
	}

	/**
	 * get view of the item
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		View rowView = null;
		OrgItem item = this.getItemAt(position);

		// 不为空显示
		if (item != null) {
			// check for layout inflater
			if (this.inflater == null) {
				// Created lazily from the fragment's activity on first use.
				this.inflater = LayoutInflater.from(this.owner.getActivity());
			}

			rowView = this.owner.getRowView(inflater, convertView, item);
		} else {
			// A null item means the position is past every group or a group has no model yet.
			throw new IllegalStateException("getOrgItem(" + position + ") returns null pointer");
		}

		return rowView;
	}
}
