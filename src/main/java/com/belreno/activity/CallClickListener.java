/*
 * Dials the number held in the row's user. On click it builds a tel: URI from getAvatarUrl and
 * starts ACTION_DIAL through the row's activity.
 */
package com.belreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener
{
    final UserItem item;
    
    CallClickListener(UserItem item)
    {
        this.item = item;
    }
    
    @Override
    public void onClick(View v)
    {
        String callNum = item.getUser().getAvatarUrl();
        Uri uri = Uri.parse("tel:" + callNum); // 拨打
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        item.activity.startActivity(intent);
    }
}
