/*
 * Opens ContactInfoActivity for the row's user, passing the user's getKey value as the "userGuid"
 * extra.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class UserAvatarClickListener implements View.OnClickListener
{
    final UserItem item;
    
    UserAvatarClickListener(UserItem item)
    {
        this.item = item;
    }
    
    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(item.activity, ContactInfoActivity.class);
        intent.putExtra("userGuid", item.user.getKey());
        
        item.activity.startActivity(intent);
    }
}
