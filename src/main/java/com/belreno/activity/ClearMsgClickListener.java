/*
 * Click handler on the GeneralSetting2 screen that starts ClearMsgActivity with an empty intent
 * and expects no result back.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class ClearMsgClickListener implements View.OnClickListener {
    final GeneralSetting2 activity;

    ClearMsgClickListener(GeneralSetting2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, ClearMsgActivity.class);
        activity.startActivity(intent);
    }
}
