/*
 * Feeds an ExpandableListView with up to four groups whose children live in ContactFragment's
 * lists: group 0 reads contactList (Conversation), 1 deptList (IdentityInfo), 2 groupList
 * (LoginInfo) and 3 robotList (ServiceEntry). Group headers come from groupTitles, which starts
 * with three entries and gets a fourth from LoadContactsTask when robots exist, so getGroupCount
 * decides whether group 3 appears. getChildView picks a row layout by the child's runtime class,
 * records a type code in a ChildViewHolder, fills it, and attaches click listeners that reach back
 * to the fragment through the fragment field. It copies no data; counts and lookups read the
 * fragment's lists on each call.
 */
package com.belreno.activity.main_frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.IdentityInfo;
import com.belreno.model.LoginInfo;
import com.belreno.model.ServiceEntry;
import com.belreno.model.ConversationTitles;
import com.belreno.utils.ImageUtils;
import com.belreno.utils.WordMasker;

import java.util.ArrayList;
import java.util.List;

public final class ContactListAdapter extends BaseExpandableListAdapter {
    
    /**
     * Package-visible so the listener classes can reach the fragment's openDetail, activity and
     * startActivity through the adapter.
     */
    final ContactFragment fragment;
    /**
     * Created lazily by whichever of getChildView or getGroupView runs first; both check for null
     * before using it.
     */
    private LayoutInflater inflater = null;
    /**
     * Header titles by group position; getGroupTitles hands this list out directly, so appending
     * to it changes getGroupCount.
     */
    private List<String> groupTitles = null;
    /**
     * Decoded once in the constructor and shared by every header row, instead of being decoded on
     * each bind.
     */
    private Bitmap expandedIcon;
    private Bitmap collapsedIcon;
    
    public ContactListAdapter(ContactFragment fragment) {
        this.fragment = fragment;
        groupTitles = new ArrayList<String>();
        // The order of these adds fixes which title labels which child list: position 0 for
        // contactList, 1 for deptList, 2 for groupList.
        groupTitles.add(fragment.getActivity().getString(R.string.str_frequently_used_contact));
        groupTitles.add(fragment.getActivity().getString(R.string.str_frequently_used_group));
        groupTitles.add(fragment.getActivity().getString(R.string.str_rtx_user_group));

        expandedIcon = BitmapFactory.decodeResource(fragment.getActivity().getResources(), R.drawable.listone_leftunfold_go);
        collapsedIcon = BitmapFactory.decodeResource(fragment.getActivity().getResources(), R.drawable.listone_leftunfold);

    }
    
    /**
     * Returns the list itself, not a copy; LoadContactsTask appends the fourth title through it.
     */
    public List<String> getGroupTitles() {
        return groupTitles;
    }
    
    /**
     * Returning false makes the list check each position rather than assume all are enabled.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null instead of throwing for a negative position, a position past the end of its
        // list, or a group outside 0 to 3. Example: a contactList of size 2 with childPosition 2
        // gives null.
        Object obj = null;
        
        if (childPosition >= 0) {
            if (groupPosition == 0) {
                if (fragment.contactList.size() > childPosition) {
                    obj = fragment.contactList.get(childPosition);
                }
            } else if (groupPosition == 1) {
                if (fragment.deptList.size() > childPosition) {
                    obj = fragment.deptList.get(childPosition);
                }
            } else if (groupPosition == 2) {
                if (fragment.groupList.size() > childPosition) {
                    obj = fragment.groupList.get(childPosition);
                }
            } else if (groupPosition == 3) {
                if (fragment.robotList.size() > childPosition) {
                    obj = fragment.robotList.get(childPosition);
                }
            }
        } 
        
        return obj;
    }
    
    /**
     * Ids are just the child position, so they repeat across groups and across reloads;
     * hasStableIds returns false to match.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (inflater == null) {
            inflater = LayoutInflater.from(fragment.getActivity());
        }

        // A null item skips all binding, and the convertView passed in is returned as it came.
        Object item = getChild(groupPosition, childPosition);

        if (item != null) {
            ChildViewHolder holder;
            if (convertView == null) {
                // First use of a slot: a holder is created and the layout is chosen by the item's
                // class.
                holder = new ChildViewHolder(this);
                
                if (item instanceof Conversation) {
                    convertView = inflater.inflate(R.layout.org_user_item, null);
                    // Type codes 0 to 3 match the four model classes and select the bind branch
                    // below.
                    holder.type = 0;
                    holder.nameView = (TextView) convertView.findViewById(R.id.user_name_info);
                    holder.positionView = (TextView) convertView.findViewById(R.id.user_position_info);
                    holder.userIcon = (ImageView) convertView.findViewById(R.id.org_user_icon);
                    holder.smsIcon = (ImageView) convertView.findViewById(R.id.org_user_sms);
                    holder.callIcon = (ImageView) convertView.findViewById(R.id.org_user_call);
                } else if (item instanceof IdentityInfo) {
                    convertView = inflater.inflate(R.layout.org_dept_item, null);
                    holder.type = 1;
                    holder.nameView = (TextView) convertView.findViewById(R.id.dept_name_info);
                    holder.positionView = null;
                    holder.deptIcon = (ImageView) convertView.findViewById(R.id.dept_icon);
                    // The icon image depends on the class: multiple for IdentityInfo rows, group
                    // for LoginInfo rows.
                    holder.deptIcon.setImageResource(R.drawable.multiple);
                } else if (item instanceof LoginInfo) {
                    convertView = inflater.inflate(R.layout.org_dept_item, null);
                    holder.type = 2;
                    holder.nameView = (TextView) convertView.findViewById(R.id.dept_name_info);
                    holder.positionView = null;
                    holder.deptIcon = (ImageView) convertView.findViewById(R.id.dept_icon);
                    holder.deptIcon.setImageResource(R.drawable.group);
                } else if (item instanceof ServiceEntry) {
                    convertView = inflater.inflate(R.layout.org_dept_item, null);
                    holder.type = 3;
                    holder.nameView = (TextView) convertView.findViewById(R.id.dept_name_info);
                    holder.positionView = null;
                    holder.deptIcon = (ImageView) convertView.findViewById(R.id.dept_icon);
                }
                // Storing the holder as the tag lets a later call recover it from convertView.
                convertView.setTag(holder);
            } else {
                // A recycled view contributes only its holder; a fresh layout is inflated for the
                // current item, so a row recycled from a different group still gets the layout and
                // views its class needs.
                holder = (ChildViewHolder)convertView.getTag();
                if (item instanceof Conversation) {
                    convertView = inflater.inflate(R.layout.org_user_item, null);
                    holder.type = 0;
                    holder.nameView = (TextView) convertView.findViewById(R.id.user_name_info);
                    holder.positionView = (TextView) convertView.findViewById(R.id.user_position_info);
                    holder.userIcon = (ImageView) convertView.findViewById(R.id.org_user_icon);
                    holder.smsIcon = (ImageView) convertView.findViewById(R.id.org_user_sms);
                    holder.callIcon = (ImageView) convertView.findViewById(R.id.org_user_call);
                } else if (item instanceof IdentityInfo) {
                    convertView = inflater.inflate(R.layout.org_dept_item, null);
                    holder.type = 1;
                    holder.nameView = (TextView) convertView.findViewById(R.id.dept_name_info);
                    holder.positionView = null;
                    holder.deptIcon = (ImageView) convertView.findViewById(R.id.dept_icon);
                    holder.deptIcon.setImageResource(R.drawable.multiple);
                } else if (item instanceof LoginInfo) {
                    convertView = inflater.inflate(R.layout.org_dept_item, null);
                    holder.type = 2;
                    holder.nameView = (TextView) convertView.findViewById(R.id.dept_name_info);
                    holder.positionView = null;
                    holder.deptIcon = (ImageView) convertView.findViewById(R.id.dept_icon);
                    holder.deptIcon.setImageResource(R.drawable.group);
                } else if (item instanceof ServiceEntry) {
                    convertView = inflater.inflate(R.layout.org_dept_item, null);
                    holder.type = 3;
                    holder.nameView = (TextView) convertView.findViewById(R.id.dept_name_info);
                    holder.positionView = null;
                    holder.deptIcon = (ImageView) convertView.findViewById(R.id.dept_icon);
                    holder.deptIcon.setImageResource(R.drawable.contact_robot);
                }
                // The holder moves onto the newly inflated view so the next recycle of that view
                // finds it.
                convertView.setTag(holder);
            }
            
            // The casts below hold because the type code was set from the same item's instanceof
            // test just above.
            if (holder.type == 0) {
                Conversation user = (Conversation)item;
                String name = ConversationTitles.buildTitle(user);
                
                holder.nameView.setText(name);
                
                // A non-empty phone is shown as the second line; an empty one hides that line.
                if (user.getPhone().length() > 0) {
                    holder.positionView.setText(user.getPhone());
                } else {
                    holder.positionView.setVisibility(View.GONE);
                }
                
                // Non-zero getFlags selects contact_woman as the placeholder, zero keeps
                // contact_man; displayHeadImage gets the cached image URL for the user's key plus
                // that fallback resource.
                int iconRes = R.drawable.contact_man;
                if (user.getFlags() != 0) {
                    iconRes = R.drawable.contact_woman;
                }
                ImageUtils.displayHeadImage(holder.userIcon, ImageUtils.getCachedImageUrl(user.getKey()), iconRes);
                
                // AvatarClickListener reads this key from the tag and passes it to openDetail with
                // code 0.
                holder.userIcon.setTag(user.getKey());
                holder.userIcon.setOnClickListener(new AvatarClickListener(this));
                
                // The sms and call icons show only when getAvatarUrl is non-empty, and both carry
                // that value as their tag; the listeners below are attached either way.
                if (!WordMasker.isEmpty(user.getAvatarUrl())) {
                    holder.smsIcon.setVisibility(View.VISIBLE);
                    holder.smsIcon.setTag(user.getAvatarUrl());
                    holder.callIcon.setVisibility(View.VISIBLE);
                    holder.callIcon.setTag(user.getAvatarUrl());
                } else {
                    holder.smsIcon.setVisibility(View.GONE);
                    holder.callIcon.setVisibility(View.GONE);
                }
                
                ContactSmsClickListener smsListener = new ContactSmsClickListener(this);
                holder.smsIcon.setOnClickListener(smsListener);

                ContactCallClickListener callListener = new ContactCallClickListener(this);
                holder.callIcon.setOnClickListener(callListener);
                
            } else if (holder.type == 1) {
                
                IdentityInfo dept = (IdentityInfo)item;
                
                if (dept == null) return convertView;
                holder.nameView.setText(dept.getName());
                
                // DeptIconClickListener passes this guid to openDetail.
                holder.deptIcon.setTag(dept.getGuid());
                holder.deptIcon.setOnClickListener(new DeptIconClickListener(this));
                
            } else if (holder.type == 2) {
                
                LoginInfo group = (LoginInfo)item;
                // Row text comes from getPassword and the icon tag from getUsername, which
                // GroupIconClickListener hands to openDetail.
                holder.nameView.setText(group.getPassword());
                
                holder.deptIcon.setTag(group.getUsername());
                holder.deptIcon.setOnClickListener(new GroupIconClickListener(this));
            } else if (holder.type == 3) {
                // ServiceEntry rows show only the name; taps on them are handled by
                // ItemClickListener.
                ServiceEntry serviceEntry = (ServiceEntry)item;
                holder.nameView.setText(serviceEntry.getName());
            }
            
            // A new ItemClickListener on each bind captures this exact item, so a recycled row
            // acts on the child it now shows.
            convertView.setOnClickListener(new ItemClickListener(this, item));
            // Removes any context-menu listener previously set on the row view.
            convertView.setOnCreateContextMenuListener(null);
        }
        
        return convertView;
    }
    
    @Override
    public int getChildrenCount(int groupPosition) {
        // Unknown group positions give 0 children. Example: a robotList of size 3 gives 3 for
        // group 3, but that group is shown only once groupTitles holds a fourth title.
        int count = 0;
        if (groupPosition == 0) {
            count = fragment.contactList.size();
        } else if (groupPosition == 1) {
            count = fragment.deptList.size();
        } else if (groupPosition == 2) {
            count = fragment.groupList.size();
        } else if (groupPosition == 3) {
            count = fragment.robotList.size();
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // ArrayList.get throws IndexOutOfBoundsException for a position without a title.
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Three groups until LoadContactsTask appends the robot title, then four; while the count
        // is three, robotList entries stay hidden.
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Header rows reuse their holder directly; only the indicator bitmap and the title change on
     * each bind.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        
        if (inflater == null) {
            inflater = LayoutInflater.from(fragment.getActivity());
        }
        
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.org_group_item, null);
            holder = new GroupViewHolder(this);
            
            holder.indicator = (ImageView) convertView.findViewById(R.id.org_group_expand_indicator);
            holder.title = (TextView) convertView.findViewById(R.id.org_group_title);
            
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder)convertView.getTag();
        }

        // isExpanded picks between the two bitmaps decoded in the constructor.
        if(isExpanded){
            holder.indicator.setImageBitmap(expandedIcon);
        } else {
            holder.indicator.setImageBitmap(collapsedIcon);
        }
        
        // getGroup returns the title string, so toString yields the title unchanged.
        holder.title.setText(getGroup(groupPosition).toString());
        
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are positions, which do not identify the same child after the lists
        // are reloaded.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    
    @Override
    public boolean isEmpty() {
        // Reports non-empty even when no group has children, since the headers are still drawn.
        return false;
    }
    
    /**
     * Expand and collapse need no bookkeeping here; getGroupView reads isExpanded on each bind.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
    }
    
    @Override
    public void onGroupExpanded(int groupPosition) {
    }
    
}
