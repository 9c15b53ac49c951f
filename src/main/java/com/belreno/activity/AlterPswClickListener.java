/*
 * Click handler on the GeneralSetting2 screen that starts AlterPswActivity with a plain intent,
 * passing no extras and requesting no result.
 */
package com.belreno.activity;

import android.content.Intent;
import android.view.View;

class AlterPswClickListener implements View.OnClickListener {
    final GeneralSetting2 activity;

    AlterPswClickListener(GeneralSetting2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, AlterPswActivity.class);
        activity.startActivity(intent);
    }
}
