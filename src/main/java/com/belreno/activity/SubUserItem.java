/*
 * User row inside a SubGroup. It binds exactly like UserItem but reports view type 2 and its own
 * layout, so it is inflated apart from root users.
 */
package com.belreno.activity;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;

class SubUserItem extends UserItem
{
    final DeptActivity activity2;
    public SubUserItem(DeptActivity activity, Conversation user)
    {
        super(activity, user);
        activity2 = activity;
    }

    @Override
    public int getViewType()
    {
        return 2;
    }
    
    @Override
    public int getLayoutId()
    {
        return R.layout.org_sub_user_item;
    }
}
