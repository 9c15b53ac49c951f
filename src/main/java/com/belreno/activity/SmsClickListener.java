/*
 * Opens a messaging app addressed to the row user's getAvatarUrl value. It uses ACTION_SENDTO with
 * an smsto: URI, started from the row's activity.
 */
package com.belreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmsClickListener implements View.OnClickListener
{
    final UserItem item;
    
    SmsClickListener(UserItem item)
    {
        this.item = item;
    }
    
    @Override
    public void onClick(View v)
    {
        String smsNum = item.getUser().getAvatarUrl();
        // send sms
        Uri uri = Uri.parse("smsto:" + smsNum); // 收件人
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        item.activity.startActivity(intent);
    }
}
