package com.belreno.activity.main_frame;

import com.belreno.model.Conversation;
import com.belreno.model.TransferProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Top-level department node. Its rows are the header at 0, then its users, then each
 * sub-department's rows.
 */
class OrgGroup {
	final OrgFragment owner;
	private TransferProgress group = null;//当前组的信息
	private OrgGroupItem header = null;
	private boolean expanded = false;
	List<Conversation> users;
	private List<OrgDept> subDepts;
	private Map<Conversation, OrgItem> itemCache;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            - container of the group
	 */
	OrgGroup(OrgFragment owner) {
		this.owner = owner;
		this.group = null;
		this.header = null;
		this.expanded = false;
		this.users = new ArrayList<Conversation>();
		this.subDepts = new ArrayList<OrgDept>();
		this.itemCache = new HashMap<Conversation, OrgItem>();
	}

	/**
	 * assign sub departments of the org group
	 * @param subDepts
	 */
	public void setSubDepts(List<OrgDept> subDepts) {
		this.subDepts = subDepts;
	}

	public TransferProgress getGroup() {
		return this.group;
	}

	/**
	 * assign model of the org group
	 * 
	 * @param group
	 */
	public void setGroup(TransferProgress group) {
		// Each call builds a fresh header item, so the header exists only after this.
		this.group = group;

		// create an item for display the model
		this.header = new OrgGroupItem(this.owner, this);
	}

	/**
	 * assign users belonging the group
	 * @param users
	 */
	public void setUsers(List<Conversation> users) {
		this.users = users;
	}

	public int getUserCount() {
		return this.users.size();
	}

	/**
	 * get OrgItem count (compatible with BaseAdapter)
	 */
	public int getCount() {
		// Collapsed shows only the header. Expanded, 3 users and sub-departments of 1 and 4 rows
		// give 1 + 3 + 1 + 4 = 9.
		int count = 0;
		if (this.expanded) {
			count = 1;
			for (OrgDept dept : subDepts) {
				count = count + dept.getCount();
			}
			count = count + users.size();
		} else {
			count = 1;
		}
		return count;
	}

	/**
	 * is org group expanded (any sub group)
	 * 
	 * @return true - group is expanded; false - group is not expanded
	 */
	public boolean isExpanded() {
		return this.expanded;
	}

	/**
	 * set expand state
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * get Group item
	 * 
	 * @param position
	 * @return OrgItem object or null pointer
	 */
	public OrgItem getItem(int position) {
		OrgItem item = null;

		// Out-of-range positions return null, and so does 0 before setGroup; OrgAdapter.getView
		// throws on null.
		if (position >= this.getCount()) {
			// out of range
		} else if (position == 0) {//当前组名称title加载
			item = this.header;
		} else {//最后一级寻址
			// Position 5 in the example above: delta 4, minus 3 users is 1, past the first
			// sub-department's single row, so row 0 of the second.
			int delta = position - 1;
			if (delta < this.users.size()) {
				// get user item
				Conversation user = this.users.get(delta);
				// One item per user, reused across binds; relies on Conversation equals and
				// hashCode.
				if (!this.itemCache.containsKey(user)) {
					OrgUserItem view = new OrgUserItem(this.owner, user);
					this.itemCache.put(user, view);
				}
				item = this.itemCache.get(user);
			} else {//多级目录寻址
				delta = delta - this.users.size();
				for (OrgDept subdept : subDepts) {
					if (delta < subdept.getCount()) {
						item = subdept.getItem(delta);
						break;
					} else {
						delta = delta - subdept.getCount();
						continue;
					}
				}
			}
		}
		return item;
	}
}
